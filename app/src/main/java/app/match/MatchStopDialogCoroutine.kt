/*
 * Asks whether to leave a match that has not yet connected. On exit it pops back to the match
 * routes; on continue it restarts background matching and sets the stop flag only when no match
 * route is left in the stack.
 */
package app.match

import app.dialog.ConfirmDialog
import app.navigation.NavigationHost
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R

suspend fun showMatchStopDialog(
    activity: MainActivity,
    navigator: NavigationHost,
    matchType: Int,
) {
    // A null result, a dialog closed without a choice, counts as exit.
    val confirmed = ConfirmDialog.Factory.showAndAwait(
        title = activity.getString(R.string.tip),
        content = activity.getString(R.string.exit_without_connecting_2),
        cancelable = false,
        dismissOnConfirm = true,
        confirmText = activity.getString(R.string.exit),
        cancelText = activity.getString(R.string.continue_text),
    ) ?: true
    if (confirmed) {
        if (navigator.containsRoute("lorsaFen") == true) {
            navigator.popTo { path == "lorsaFen" }
        }
        if (navigator.containsRoute("videoMatch") == true) {
            navigator.popTo { path == "videoMatch" }
        }
        return
    }
    // startMatch does nothing if this type is already running.
    BgMatchHolder.startMatch(activity, matchType)
    val remaining = navigator.containsRoute("lorsaFen") == true ||
            navigator.containsRoute("videoMatch") == true
    // Set after startMatch, which clears the flag, so true here means no match page remains to
    // show the result.
    BgMatchHolder.stopRequested.set(!remaining)
}
