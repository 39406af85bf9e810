/*
 * Waits 500 ms; if a button is visible, shows another view, then after 3 s calls resetGiftPanel.
 */
package chat.session

import android.view.View
import android.widget.Button
import kotlinx.coroutines.delay

suspend fun ChatSessionPage.showFreeCallPopView() {
    delay(500L)
    if (view?.findViewById<Button>(2131362106)?.visibility == View.VISIBLE) {
        view?.findViewById<View>(2131362432)?.visibility = View.VISIBLE
        delay(3000L)
        resetGiftPanel()
    }
}
