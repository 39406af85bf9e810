/*
 * Handles a tap on an ad by sending the ad's click URL to AppUIConfig.onFabClick from a
 * main-thread coroutine, passing the page's activity, or null when it is not a MainActivity.
 */
package app.me

import android.view.View
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.widget.DraggableImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.route.AppUIConfig

class AdsClickListener(
    container: DraggableImageView,
    targetV: DraggableImageView,
    private val page: MePage,
    private val item: AdsItem
) : View.OnClickListener {
    private val container: View = container
    private val targetV: View = targetV

    override fun onClick(v: View) {
        container.let {
            it.isClickable = false
            MainScope().launch {
                targetV as DraggableImageView
                AppUIConfig.onFabClick(
                    page.activity as? MainActivity,
                    item.getClickUrl()
                )
            }
            // Runs 500 ms after the tap whether or not the coroutine has finished, so repeat taps
            // within that window are dropped.
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

}
