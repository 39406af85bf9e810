/*
 * A click locks the button for 500 ms and, inside a main-scope coroutine, calls the register
 * page's onWxLoginClick, directly when privacy is checked or through checkPrivacyThenRun
 * otherwise.
 */
package app.login

import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterVerifyClickListener(
    private val buttonView: MaterialButton,
    private val contentView: MaterialButton,
    private val registerPage: RegisterPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        buttonView.isClickable = false
        MainScope().launch {
            contentView.let {
                val isPrivacyChecked = registerPage.isPrivacyChecked()
                if (!isPrivacyChecked) {
                    // Both branches end in the same call; this one runs only when
                    // checkPrivacyThenRun invokes the lambda.
                    registerPage.checkPrivacyThenRun(
                        { registerPage.onWxLoginClick() }
                    )
                } else {
                    registerPage.onWxLoginClick()
                }
            }
        }
        buttonView.postDelayed({
            buttonView.isClickable = true
        }, 500L)
    }
}
