package app.userdetail

import android.view.View
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import e2.UserPage

class HeaderAlreadyLikeClickListener(val firstButton: MaterialButton, val secondButton: MaterialButton, val page : UserPage): View.OnClickListener { 
    override fun onClick(v: View){
        // The same 500 ms debounce as the like button. The timer, not the coroutine, restores
        // clicks, so a slow reload can start again.
        firstButton.isClickable = false
        MainScope().launch {
            val st = secondButton
            page.loadInitialData()
        }
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)
    }
}
