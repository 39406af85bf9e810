/*
 * Reacts to a panel being shown on a session panel page: a question panel hides the page's
 * autoQuestionPadding layout, then releasePage runs for every panel.
 */
package app.chat3


import cn.jalvatra.android.R
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.gson.internal.g_2
import com.kanyun.kace.AndroidExtensionsBase
import pub.fury.im.widget.QuestionPanel

class PanelShowHandler(
    private val host: GeneralSessionPanelPage<Any>
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // A null or non-View argument throws here, before releasePage is reached.
        val panel = p0 as View
        if (g_2.c) Log.i("PANEL", "onPanelShow:$panel")
        if (panel is QuestionPanel) {
            val page = host
            page.findView<LinearLayout>(R.id.autoQuestionPadding)?.visibility = View.GONE
        }
        host.releasePage()
    }
}
