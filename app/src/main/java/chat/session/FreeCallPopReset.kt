package chat.session

import android.view.View
import cn.jalvatra.android.R

/**
 * Ends the free-call hint of [showFreeCallPopView]: the pop shown over the free-call button is
 * hidden again, the button itself stays.
 */
fun ChatSessionPage.resetGiftPanel() {
    view?.findViewById<View>(R.id.free_call_pop)?.visibility = View.GONE
}
