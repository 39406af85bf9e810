package app.userdetail

import android.view.View
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import e2.UserPage

class HeaderLikeClickListener(val firstButton: MaterialButton, val secondButton: MaterialButton, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        // A 500 ms debounce. The timer turns clicks back on even if loadInitialData has not
        // finished.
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
