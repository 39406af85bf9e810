/*
 * Handles a tap on the action button by turning off its clickability, then launching a main-thread
 * coroutine that calls checkAuth with the page's T() result and 40. Only when checkAuth runs its
 * block is LocationPermissionCoroutine invoked with the gallery button.
 */
package app.feed

import android.view.View
import app.auth.checkAuth
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FeedGalleryClickListener(
    actionView: MaterialButton,
    galleryView: MaterialButton,
    val page: FeedImageGalleryPage,
) : View.OnClickListener {
    val actionView: View = actionView
    val galleryView: View = galleryView

    override fun onClick(v: View) {
        val action = actionView
        action.isClickable = false
        val gallery = galleryView

        MainScope().launch {
            // The cast holds because the constructor only accepts a MaterialButton for
            // galleryView, even though the field is typed as View.
            val button = gallery as MaterialButton
            val activity = page.T()
            checkAuth(activity, 40) { LocationPermissionCoroutine(page, button).invoke() }
        }
        // Re-enable the view after a short delay so repeated taps are ignored.
        action.postDelayed({ action.isClickable = true }, 500L)
    }
}
