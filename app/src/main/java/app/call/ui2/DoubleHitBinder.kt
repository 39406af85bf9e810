/*
 * Sets the double-hit widget's top icon from the gift and its count from prev via reactionCount().
 * It does nothing when view is null.
 */
package app.call.ui2

import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.DoubleHitView

internal fun TTCallUI.doubleHitBinder(giftSpec: GiftSpec, prev: Int) {
    val dh = view?.findViewById<DoubleHitView>(R.id.double_hit_view)
    dh?.setUpTopIcon(giftSpec.giftIcon())
    dh?.setUpDoubleHitCountTimes(prev.reactionCount())
}
