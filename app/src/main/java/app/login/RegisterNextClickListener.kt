/*
 * A click disables the button for 500 ms and, in a main-scope coroutine, calls trackMobileLogin,
 * going through the privacy check when privacy is not yet accepted.
 */
package app.login

import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterNextClickListener(
    private val button: MaterialButton,
    private val registerButton: MaterialButton,
    private val page: RegisterPage
) : View.OnClickListener {

    override fun onClick(view: View?) {
        button.isClickable = false
        MainScope().launch {
            registerButton.let {
                val result = page.isPrivacyChecked()
                if (!result) {
                    // Passed as a lambda, so it runs only when checkPrivacyThenRun invokes it.
                    page.checkPrivacyThenRun { page.trackMobileLogin() }
                } else {
                    page.trackMobileLogin()
                }
            }
        }
        button.postDelayed({ button.isClickable = true }, 500L)
    }
}
