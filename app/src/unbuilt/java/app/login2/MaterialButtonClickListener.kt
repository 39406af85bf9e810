/*
 * On click, runs trackMobileLogin in a main-thread coroutine, going through checkPrivacyThenRun
 * first when privacy is unchecked, and locks the first button against repeat clicks meanwhile.
 */
package app.login2

import android.view.View
import kotlinx.coroutines.MainScope
import app.login.RegisterPage
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class MaterialButtonClickListener(
    private val first: MaterialButton,
    private val second: MaterialButton,
    private val viewModel: LoginPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        first.isClickable = false
        MainScope().launch {
            if (!viewModel.isPrivacyChecked()) {
                viewModel.checkPrivacyThenRun {
                    viewModel.trackMobileLogin()
                }
            } else viewModel.trackMobileLogin()
        }
        // Unlocks after 500 ms whether or not the launched action has finished.
        first.postDelayed({ first.isClickable = true }, 500L)
    }
}
