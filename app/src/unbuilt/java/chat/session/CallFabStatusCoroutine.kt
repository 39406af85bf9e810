/*
 * Runs checkAuth on the page's activity with type 19 when rtcReady is true and 18 otherwise.
 * Inside that block it switches the page's call button to active or inactive, using addInputBtn's
 * context.
 */
package chat.session

import android.widget.Button
import app.auth.checkAuth
import kotlin.coroutines.Continuation

internal class CallFabStatusCoroutine(
    private val rtcReady: Boolean,
    private val page: ChatSessionPage2,
    private val addInputBtn: Button
) {

    suspend operator fun invoke(value1: Any?, completion: Continuation<*>?): Any {
        val type = (if (rtcReady) 19 else 18)
        val requireActivity = this.page.requireActivity()
        checkAuth(requireActivity, type) {
            val context = this.addInputBtn.context
            if (rtcReady == true) {
                this.page.onCallFabActive(context)
            } else {
                this.page.onCallFabInactive(context)
            }
        }
        return Unit
    }
}
