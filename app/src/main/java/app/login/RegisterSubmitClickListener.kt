/*
 * Click handler that disables its button for 500 ms and starts the register page's quick mobile
 * login from a main-scope coroutine, gating it behind the privacy check when privacy is unchecked.
 */
package app.login

import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterSubmitClickListener(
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
                    registerPage.checkPrivacyThenRun {
                        registerPage.onMobileLoginQuickClick()
                    }
                } else {
                    registerPage.onMobileLoginQuickClick()
                }
            }
        }
        buttonView.postDelayed({
            // Re-enabling depends only on time, so a slow login can be started again after 500 ms.
            buttonView.isClickable = true
        }, 500L)
    }
}
