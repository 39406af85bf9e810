/*
 * Shows the page's button when passed true and sets it to GONE, freeing its layout space, when
 * passed false, and does nothing if the page has no view.
 */
package chat.session

import android.view.View
import android.widget.Button
import cn.jalvatra.android.R

class SetButtonVisibility(private val page: ChatSessionPage) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            page.view?.findViewById<Button>(R.id.button)?.visibility = View.VISIBLE
        } else {
            page.view?.findViewById<Button>(R.id.button)?.visibility = View.GONE
        }
    }
}
