/*
 * Click listener for a toolbar image that locks the first image against clicks, runs the page's
 * checkAndRefresh on a main-thread coroutine and unlocks the image 500 ms later.
 */
package app.userinfo

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class ToolbarImageClick(firstImage: ImageView, secondImage: ImageView, page: UserProfileFragment) :
    View.OnClickListener {
    val firstImage: View
    val page: UserProfileFragment
    val secondImage: View

    override fun onClick(view: View) {
        // Ignore further clicks until the view is re-enabled 500 ms later.
        firstImage.isClickable = false
        val scope = MainScope()
        scope.launch {
            val imageView = secondImage as ImageView
            page.checkAndRefresh()
        }
        // Because the unlock is posted on the view, it runs on the main thread even while
        // checkAndRefresh is still suspended.
        firstImage.postDelayed({ firstImage.isClickable = true }, 500L)
    }

    init {
        this.firstImage = firstImage
        this.secondImage = secondImage
        this.page = page
    }
}
