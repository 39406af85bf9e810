/*
 * Runs the send-button countdown: it calls updateSubmitState(false, false), shows the seconds left
 * once per second, then calls updateSubmitState(true, true) and sets the resend label.
 */
package app.login

import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.countDown(
    page: BindMobilePage,
    count: Int
) {
    page.updateSubmitState(false, false)

    for ( i in 0 until count) {
        ensureActive()
        // With count 3 the button shows 3s, 2s, 1s. Cancellation at ensureActive or delay skips
        // the final reset.
        val remaining = count - i
        page.findView<MaterialButton>(page, R.id.btnSend)?.text = "${remaining}s"
        delay(1000)
    }
    page.updateSubmitState(true, true)
    page.findView<MaterialButton>(page, R.id.btnSend)?.setText(R.string.resend)
}
