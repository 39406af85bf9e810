/*
 * Debounces taps on a text view: a click blocks further taps, awaits the register page's sex
 * selection in a main-scope coroutine, and unblocks after 500 ms.
 */
package app.login

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TextDebounceClickListener(
    private val textView: TextView,
    private val flagDrawable: TextView,
    private val registerPage: RegisterPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        textView.isClickable = false
        MainScope().launch {
            flagDrawable.let {
                if (registerPage.awaitSexSelection() == true) {
                    registerPage.updateSexSelection(2)
                }
            }
        }
        // Re-enable the view after a short debounce delay
        textView.postDelayed({
            // Fires 500 ms after the click even if the coroutine is still suspended.
            textView.isClickable = true
        }, 500L)
    }
}
