/*
 * Handles a tap on an ad image by disabling the tapped view and, on a main-dispatcher coroutine,
 * passing the ad's click URL and the host MainActivity (null if the activity is another type) to
 * AppUIConfig.onFabClick.
 */
package app.local

import android.view.View
import app.route.AppUIConfig
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.widget.DraggableImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 广告位点击监听器，处理广告点击后的路由跳转
 */
class AdsClickListener(
    private val clickedView: DraggableImageView,
    private val otherView: DraggableImageView,
    private val page: LocalFragment,
    private val ads: AdsItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        MainScope().launch {
            val activity = page.activity as? MainActivity
            AppUIConfig.onFabClick(activity, ads.clickUrl)
        }

        // Re-enabling after 500 ms blocks repeat taps until then.
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 500L)
    }
}
