/*
 * A callback taking a gift and a hit count. When the owner's lookup returns a hit view, it sets
 * that view's top icon from the gift and its counter from the count.
 */
package app.userdetail

import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.DoubleHitView
import app.profile.ui.UserDetailFragment
import cn.jalvatra.android.R

class GiftHitBinder(
    val owner: UserDetailFragment
) : (GiftSpec, Int) -> Unit {
    override fun invoke(giftSpec: GiftSpec, hits: Int) {
        owner.F<DoubleHitView?>(owner, R.id.dhv_gift_container)?.let { hitView ->
            hitView.setUpTopIcon(GiftIconBinder(giftSpec))
            hitView.setUpDoubleHitCountTimes(BadgeCountUpdater(hits))
        }
    }
}
