/*
 * Asks for confirmation in a cancelable dialog and suspends until the user answers. Only an
 * explicit true asks the page's view model to delete the given feed.
 */
package app.userdetail

import app.dialog.ConfirmDialog
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.R

suspend fun OnDeleteClickContinuation(
    page: UserTimelineFragment,
    feedsModel: FeedsModel,
) {
    // A page without a context ends the call without showing the dialog.
    val context = page.context ?: return
    val confirmed = ConfirmDialog.Factory.showAndAwait(
        context.getString(R.string.app_text_8d71410f586729f3),
        // layout resource of the confirm dialog
        layoutRes = 2131558770,
        cancelable = true,
        confirmHighlighted = true,
        cancelHighlighted = false,
        confirmText = context.getString(R.string.app_text_95ec1f9485e7354a),
        cancelText = context.getString(R.string.app_text_918aa8b22cf22f12)
    )
    // A null answer leaves the feed in place, just as false does.
    if (confirmed == true) {
        page.viewModel.deleteTimeline(feedsModel)
    }
}
