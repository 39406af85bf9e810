/*
 * Asks the user, via a cancelable confirm dialog, whether to copy the customer service text from
 * getServiceName, then copies it to the clipboard and shows a toast on confirmation.
 * CopyCsNumberCoroutine is a suspending launch block that only runs copyCsNumber on its page.
 */
package app.teenager

import cn.jalvatra.android.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.ConfirmDialog
import location.showResToast

suspend fun TeenagerInterceptPage.copyCsNumber() {
    val result = ConfirmDialog.showAndAwait(
        title = getString(R.string.teenager_copy_cs_number_title),
        message = getServiceName(),
        cancelable = true,
        showCancel = true,
        // The copy button must answer true: ConfirmDialog gives the cancel label's button false.
        rightButton = getString(R.string.teenager_copy_cs_number_button),
        cancelText = getString(R.string.teenager_copy_cs_number_button)
    )

    // Only an explicit true copies; a false or null result, such as a dismissal, skips both the
    // copy and the toast.
    if (result == true) {
        // Without a context or clipboard service the function returns quietly, with no toast.
        val mClipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return
        // The service text is used as both the clip label and its content.
        mClipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                getServiceName(),
                getServiceName()
            )
        )
        showResToast(R.string.teenager_copy_cs_number_toast)
    }
}

/** The hotline tap's launch block: copyCsNumber on the page. */
class CopyCsNumberCoroutine(
    private val page: TeenagerInterceptPage,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (scope.task.LaunchScope) -> Unit {
    override suspend fun invoke(scope: scope.task.LaunchScope) = page.copyCsNumber()
}
