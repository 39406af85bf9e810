/*
 * Shows a hint string for five seconds as a snackbar on the activity's decor view. It has a dark
 * background, white text, a slide animation and at most two lines, and it sits above the page's
 * anchor layout.
 */
package chat.session


import cn.jalvatra.android.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class ShowSnackbarAction(
    private val page: ChatSessionPage
) {
    fun invoke() {
        val null_coord = page.view?.findViewById<FrameLayout>(R.id.layout_snackbar_anchor)
        val activity = page.activity
        val anchor = activity?.window?.decorView
        // A detached page has no activity or window, so nothing is shown.
        if (activity == null || anchor == null) return

        val text = activity.getString(R.string.voice_interruption_hint)
        val snackbar = try {
            Snackbar.make(anchor, text, 5000)
        } catch (e: Exception) {
            // A failed make ends the call quietly.
            return
        }

        try {
            val view = snackbar.view
            val bg = Color.parseColor("#212121")
            val text_color = Color.parseColor("#FFFFFF")
            view.setBackgroundTintList(ColorStateList.valueOf(bg))
            // Assumes the first child is the content layout; any failure in this block is
            // swallowed before show runs, so no snackbar appears.
            val messageLayout = (view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
            val msg = messageLayout.messageView
            msg.setTextColor(text_color)
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
            // Keeps the snackbar above the anchor layout; a missing layout clears the anchor
            snackbar.setAnchorView(null_coord)
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView?.setMaxLines(2)
            snackbar.show()
        } catch (e: Exception) {
        }
    }
}
