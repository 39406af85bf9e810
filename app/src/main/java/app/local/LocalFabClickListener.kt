/*
 * Starts one of two routes when the floating FAB is tapped. It disables the view and launches a
 * main-dispatcher coroutine that calls startLorsaFen when isMale is true and startVideoMatch
 * otherwise. Each call gets the fragment's router and MainActivity-or-null. The view is clickable
 * again 500 ms later.
 */
package app.local

import android.view.View
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.widget.FloatFabView
import app.route.startVideoMatch
import app.route.startLorsaFen
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LocalFabClickListener(
    private val clickedView: FloatFabView,
    private val otherView: FloatFabView,
    private val isMale: Boolean,
    private val page : LocalFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        MainScope().launch {
            if (isMale) {
                val activity = page.activity as? MainActivity
                startLorsaFen(page.router, activity)
            } else {
                val activity = page.activity as? MainActivity
                startVideoMatch(page.router, activity)
            }
        }

        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 500)
    }
}
