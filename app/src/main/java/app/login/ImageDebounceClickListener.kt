/*
 * Debounces taps on an image view: a click disables it, runs the register page's sex-selection
 * prompt in a main-scope coroutine, and re-enables it after 500 ms.
 */
package app.login

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ImageDebounceClickListener(
    private val imageView: ImageView,
    private val flagDrawable: ImageView,
    private val registerPage: RegisterPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        imageView.isClickable = false
        MainScope().launch {
            flagDrawable.let {
                // Only an exact true result moves the selection to 2.
                if (registerPage.awaitSexSelection() == true) {
                    registerPage.updateSexSelection(2)
                }
            }
        }
        // Re-enable the view after a short debounce delay
        imageView.postDelayed({
            imageView.isClickable = true
        }, 500L)
    }
}
