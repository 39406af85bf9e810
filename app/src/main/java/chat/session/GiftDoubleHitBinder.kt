/*
 * Sets the gift icon and combo count on the page's double-hit view through callbacks, and is
 * skipped when the page view or that view is absent.
 */
package chat.session


import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.DoubleHitView

class GiftDoubleHitBinder(
    private val page: ChatSessionPage
) {
    fun invoke(gift: GiftSpec, count: Int) {
        val view = page.view?.findViewById<DoubleHitView>(R.id.doubleHitView)
        view?.let {
            it.setUpTopIcon { v -> GiftImageLoader(gift).invoke(v) }
            it.setUpDoubleHitCountTimes { v -> ComboCountTextBinder(count).invoke(v) }
        }
    }
}
