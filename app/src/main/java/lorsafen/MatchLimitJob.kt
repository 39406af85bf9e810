package lorsafen

import app.dialog.ConfirmDialog
import app.match.BgMatchHolder
import cn.jalvatra.android.R

class MatchLimitJob(private val page: LorsaFenPage) {

    suspend fun run() {
        val confirm = ConfirmDialog.showAndAwait(
            msg = page.getString(R.string.text_limit_match_msg),
            cancelable = true,
            canceledOnTouchOutside = true,
            showCloseButton = false,
            okText = page.getString(R.string.text_do_once_again),
            cancelText = page.getString(R.string.text_quit_video_match)
        )
        // Only an explicit true (its "once again" button) restarts matching. Any other result finishes the page.
        if (confirm == true) {
            // The limit flag is cleared before the match restarts.
            page.matchedLimitReached = false
            // stopMatch cleared the limit callback when the limit was reached: the new match
            // registers it again, as the page's onViewCreated does.
            BgMatchHolder.onStopCallback = page.matchLimitCallback
            BgMatchHolder.startMatch(page.requireActivity(), 1)
        } else {
            page.finishWithResult(null)
        }
    }

}
