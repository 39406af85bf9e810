/*
 * Handles a tap on an ad image. It disables the button, opens the ad's clickUrl through
 * AppUIConfig.onFabClick on a main-thread coroutine, and makes the button clickable again 500 ms
 * later, so taps in between are ignored.
 */
package app.userdetail

import android.view.View
import app.route.AppUIConfig
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.widget.DraggableImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import e2.UserPage

class AdClickListener(
    private val button: DraggableImageView,
    private val target: DraggableImageView,
    private val fragment: UserPage,
    private val ad: AdsItem,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        button.isClickable = false
        MainScope().launch {
            // The as? cast yields null when the host is not a MainActivity, and requireActivity
            // throws when the fragment is detached.
            val activity = fragment.requireActivity() as? MainActivity
            AppUIConfig.onFabClick(activity, ad.clickUrl)
        }
        button.postDelayed(AdReenableRunnable(button),
            500
        )
    }
}
