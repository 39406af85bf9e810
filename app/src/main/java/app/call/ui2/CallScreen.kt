/*
 * On detach of a video call, schedules teardown through runDelayed with DEFAULT_INDEX (0) as its
 * argument. The teardown clears the remote video container and releases the engine. Calls that are
 * not video do nothing here.
 */
package app.call.ui2

import cn.jalvatra.android.R
import android.widget.FrameLayout
import app.message.ChatMessageUtilsKt.getPeerUser
import app.message.ChatMessageUtilsKt.isVideoCall

open class CallScreen : TTCallUI() {
    final override fun detach() {
        if (isVideoCall(message)) {
            runDelayed(DEFAULT_INDEX.toLong()) {
                val group =
                    findViewById<FrameLayout>(R.id.remoteVideo)
                group?.removeAllViews()
                val engine = engine
                if (engine != null) {
                    engine.release()
                    // The container is looked up again after removeAllViews, so removeUser runs
                    // only if children are present by then; a missing container counts as 0.
                    val group2 =
                        findViewById<FrameLayout>(R.id.remoteVideo)
                    val childCount = if (group2 != null) group2.childCount else DEFAULT_INDEX
                    if (childCount > DEFAULT_INDEX) {
                        engine.removeUser(getPeerUser(message).userId.toString())
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
