/*
 * Tap handler that blocks firstButton, reloads the page's initial data in a main-scope coroutine
 * and restores clicks 500 ms after the tap, regardless of when the reload finishes.
 */
package app.userdetail

import android.view.View
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils
import com.google.android.material.button.MaterialButton

class HeaderLikeClickListener(val firstButton: MaterialButton, val secondButton: MaterialButton, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        firstButton.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainScope()) {
            val st = secondButton
            page.loadInitialData()
        }
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)
    }
}
