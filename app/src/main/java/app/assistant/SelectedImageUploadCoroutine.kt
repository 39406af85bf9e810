/*
 * Uploads the chosen image for the page's current replyIndex behind a loading dialog. On success
 * it closes the dialog and reloads the reply list. On error it closes the dialog and shows the
 * failure.
 */
package app.assistant

import app.dialog.LoadingDialog
import app.navigation.NavigationHost
import app.result.Result
import location.showFailure

suspend fun SayHiReplyEditPage.selectedImageUploadCoroutine(path: String){
    LoadingDialog.show(NavigationHost.current())
    val r = uploadImage(path, replyIndex)
    if (r is Result.Success) {
        LoadingDialog.dismiss(NavigationHost.current())
        getViewModel().loadReplyList()
    }
    if (r is Result.Error) {
        LoadingDialog.dismiss(NavigationHost.current())
        r.error.showFailure(false)
    }
}
