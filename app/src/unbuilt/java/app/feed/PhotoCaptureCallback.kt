package app.feed

import cn.jalvatra.android.R
import location.showToastRes

/**
 * The camera permission answer for the new-moment page's photo capture: a refusal is told with a
 * toast (as the gallery page does); a grant needs nothing more here.
 */
object PhotoCaptureCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            showToastRes(R.string.feed_camera_permission_denied, false)
        }
    }
}
