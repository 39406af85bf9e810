/*
 * On tap, blocks firstButton for 500 ms and has the page reload its initial data in a main-scope
 * coroutine, exactly as HeaderLikeClickListener does.
 */
package app.userdetail

import android.view.View
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils
import com.google.android.material.button.MaterialButton

class HeaderAlreadyLikeClickListener(val firstButton: MaterialButton, val secondButton: MaterialButton, val page : UserPage): View.OnClickListener { 
    override fun onClick(v: View){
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
