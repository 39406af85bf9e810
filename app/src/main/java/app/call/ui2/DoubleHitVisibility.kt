/*
 * Fades the double-hit widget in when show is true and out otherwise. A null view or a missing
 * widget makes this a no-op.
 */
package app.call.ui2

import app.ui4.fadeInDefault
import app.ui4.fadeOutDefault
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.DoubleHitView

internal fun TTCallUI.doubleHitVisibility(show: Boolean) {
    val dhv = view?.findViewById<DoubleHitView>(R.id.double_hit_view)
    if (show) {
        dhv?.fadeInDefault()
    } else {
        dhv?.fadeOutDefault()
    }
}
