/*
 * Shows the chat page's more-menu popup when the button is tapped, and debounces taps by making
 * the clicked view unclickable for 500 ms. The popup is built and shown inside a main-thread
 * coroutine. It is stored on the page as popupWindow and anchored under the page's top-right menu
 * button.
 */
package chat.session

import android.view.Gravity
import android.view.View
import kotlinx.coroutines.MainScope
import app.userdetail.PopupMenus
import cn.jalvatra.android.R
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class DebouncedPopupClickListener(
    private val clickedView: MaterialButton,
    private val menuButton: MaterialButton,
    private val page: ChatSessionPage
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false

        MainScope().launch {
            menuButton.let { button ->
                val context = page.context
                // A page that is no longer attached to a context gets no popup, but the click is
                // still debounced.
                if (context != null) {
                    val popup = PopupMenus.createPopup(
                        context,
                        false,
                        HideBlacklistButtons.INSTANCE,
                        ScrollToPositionAction(page)
                    )
                    page.popupWindow = popup
                    // The popup sits 8 dp to the left of and 4 dp below the anchor.
                    popup.showAsDropDown(
                        page.requireView().findViewById<MaterialButton>(R.id.rightTopMenu),
                        -SizeUtils.dp2px(8f),
                        SizeUtils.dp2px(4f),
                        Gravity.BOTTOM
                    )
                }
            }
        }
        // Re-enable after a short delay so repeated taps are ignored
        clickedView.postDelayed({ clickedView.isClickable = true }, 500)
    }
}
