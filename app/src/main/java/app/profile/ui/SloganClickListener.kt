/*
 * Handles taps on the slogan row. It reads the slogan shown on the page, opens the slogan editor
 * with that text, and hands the result to a callback. The callback also receives the content
 * layout.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.ModalRouter
import app.userdetail.ParamMaps
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SloganClickListener(
    private val clickView: LinearLayout,
    private val contentView: LinearLayout,
    private val page: ProfileEditPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore further taps until the view is re-enabled below
        clickView.isClickable = false
        MainScope().launch {
            val slogan = (page.findViewByIdCached<View>(page, R.id.profile_edit_page_text_view_8) as TextView).text.toString()
            ModalRouter.getInstance().navigate<String>(
                key = "editSlogan",
                payload = ParamMaps.mapOfPair("slogan", slogan),
                callback = SloganEditedCallback(page, contentView)
            )
        }
        // This re-enable runs 500 ms after the tap, whether or not the editor is still open. Taps
        // in that window are dropped, so quick repeat taps cannot open the editor twice.
        clickView.postDelayed({
            clickView.isClickable = true
        }, 500)
    }
}
