package app.feed

import android.view.View
import app.auth.checkAuth
import app.chat2.ChatRepo
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The gallery's chat button: behind the chat auth check (33, as the feed's chat action), opens a
 * chat with the moment's author. Taps are ignored for 500 ms after one.
 */
class ActionButtonClickListener(
    targetView: MaterialButton,
    contentView: MaterialButton,
    val page: FeedImageGalleryPage
) : View.OnClickListener {

    val targetView: View = targetView
    val contentView: View = contentView

    override fun onClick(view: View) {
        targetView.isClickable = false
        MainScope().launch {
            checkAuth(page.requireActivity(), 33) {
                ChatRepo.startChat(page.userId)
            }
        }
        targetView.postDelayed({ targetView.isClickable = true }, 500L)
    }
}
