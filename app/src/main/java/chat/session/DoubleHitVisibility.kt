/*
 * Fades the page's double-hit view in when passed true and out when passed false, and does nothing
 * while the page has no view or that child is missing.
 */
package chat.session

import app.ui4.ViewAnimationsKt.fadeInDefault
import app.ui4.ViewAnimationsKt.fadeOutDefault
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.DoubleHitView

class DoubleHitVisibility(private val page: ChatSessionPage) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            page.view?.findViewById<DoubleHitView>(R.id.doubleHitView)?.let {
                fadeInDefault(it)
            }
        } else {
            page.view?.findViewById<DoubleHitView>(R.id.doubleHitView)?.let {
                fadeOutDefault(it)
            }
        }
    }
}
