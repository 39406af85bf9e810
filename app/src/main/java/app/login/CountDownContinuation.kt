/*
 * Runs a per-second countdown on the login button of a MobileLoginPage, calling
 * updateSubmitButton(false, false) before it and updateSubmitButton(true, true) after it.
 */
package app.login

import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class CountDownContinuation(private val host: MobileLoginPage, private val durationSeconds: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.updateSubmitButton(false, false)
        repeat(durationSeconds) {
            // Stops a cancelled countdown before it touches the view. In that case the button is
            // left showing the number it had reached.
            scope.ensureActive()
            // The view is null once the page has no view, so updates are then skipped without
            // failing.
            host.view?.findViewById<MaterialButton?>(R.id.login_btn).apply {
                // `it` counts up from 0, so durationSeconds 60 shows 60s, 59s and on down to 1s.
                this?.text = "${durationSeconds - it}s"
            }
            delay(1000L)
        }
        host.updateSubmitButton(true, true)
        host.view?.findViewById<MaterialButton?>(R.id.login_btn).apply {
            this?.setText(R.string.htb_get_vfcode)
        }
    }
}
