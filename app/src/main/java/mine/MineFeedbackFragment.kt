package mine

import android.view.View
import app.auth.ActionClickListener
import app.feedback.FeedbackFragment
import com.nex3z.flowlayout.FlowLayout

/**
 * The feedback page of the "mine" section: the feedback page whose reason chips go through the
 * shared click dispatcher (ActionClickListener code 9 keeps one reason selected).
 */
open class MineFeedbackFragment : FeedbackFragment() {

    override fun reasonClickListener(reasons: FlowLayout): View.OnClickListener = ActionClickListener(9, this)

    /** The view [id] of [owner]'s layout (the click dispatcher looks the reason row up by it). */
    fun <T : View> findView(owner: MineFeedbackFragment, id: Int): T? = owner.view?.findViewById(id)

    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val REASON_FLAG = 0
    }
}
