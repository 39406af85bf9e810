/*
 * Implements a Boolean-to-Unit function that fades the host fragment's double-hit view in when
 * passed true and out when passed false.
 */
package app.userdetail

import cn.jalvatra.android.widget.DoubleHitView
import app.ui4.fadeInDefault
import app.ui4.fadeOutDefault
import app.profile.ui.UserDetailFragment
import cn.jalvatra.android.R

/** Fades the double-hit view of [host] in or out. */
class DoubleHitVisibility(val host: UserDetailFragment) : Function1<Boolean, Unit> {
    override operator fun invoke(visible: Boolean) {
        if (visible) {
            // Nothing happens while the fragment has no view or its view lacks this id.
            host.view?.findViewById<DoubleHitView?>(R.id.doubleHit)?.fadeInDefault()
        } else {
            host.view?.findViewById<DoubleHitView?>(R.id.doubleHit)?.fadeOutDefault()
        }
    }
}
