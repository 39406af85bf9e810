/*
 * After 500 ms, centres the free-call duration view over the bottom chat button and fades it in.
 * Three seconds later it calls hideOverlay. If no chat button or no duration view is found, it
 * returns without showing anything.
 */
package app.userdetail

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.ui4.fadeInDefault
import cn.jalvatra.android.R
import kotlinx.coroutines.delay
import e2.UserPage

class FreeCallPopCoroutine(private val userPage: UserPage) {
    suspend operator fun invoke() {
        delay(500)
        // Falls back to the text-only chat button when the regular one is absent
        val bottomCallBtn: View =
            userPage.rootView?.findViewById<View>(R.id.chat_btn)
                ?: userPage.rootView?.findViewById<View>(R.id.chat_text_only)
                ?: return

        val freeCallView =
            userPage.requireView().findViewById<View?>(R.id.free_call_duration_layout) ?: return

        // Both specs are UNSPECIFIED (0), so measuredWidth is the view's natural width even before
        // layout.
        freeCallView.measure(0, 0)
        val x = bottomCallBtn.x
        if (com.google.gson.internal.g_2.b) Log.d(
            "USER",
            "x -> " + x + " bottomCallBtn.width -> " + bottomCallBtn.width + " freeCallView.measuredWidth -> " + freeCallView.measuredWidth
        )
        // Example: x 100, button width 200, view width 120 gives 100 + 40 = 140. The halving is
        // integer division.
        val left = (x + ((bottomCallBtn.width - freeCallView.measuredWidth) / 2))

        // Requires the parent to be a LinearLayout; any other params type throws here.
        val layoutParams = freeCallView.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = left.toInt()
        freeCallView.layoutParams = layoutParams
        freeCallView.fadeInDefault()
        delay(3000)
        userPage.hideOverlay()
    }
}
