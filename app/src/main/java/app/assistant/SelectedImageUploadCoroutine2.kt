/*
 * Shows a loading dialog and uploads the picked image for the item sn held in page.imageQuality.
 * It then dismisses the dialog, and either reloads the greeting list or shows the failure.
 */
package app.assistant

import app.result.Result
import app.dialog.LoadingDialog
import location.showFailure
import app.navigation.ModalRouter

internal suspend fun SelectedImageUploadCoroutine2(
    page: SayHiReplyEditPage2,
    imagePath: String,
) {
    LoadingDialog.show(ModalRouter.getInstance())
    val result = page.uploadImageAndReply(imagePath, page.imageQuality)
    when {
        result is Result.Success -> {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            page.viewModel.loadHelloList()
        }

        result is Result.Error -> {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            result.error.showFailure(false)
        }
    }
}
