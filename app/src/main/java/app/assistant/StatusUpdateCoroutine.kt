/*
 * Turns the message assistant on ("open") or off ("close") on the server behind a loading dialog,
 * then dismisses the dialog and reports the result.
 */
package app.assistant

import android.widget.CompoundButton
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.R
import app.dialog.LoadingDialog
import location.showFailure
import app.navigation.ModalRouter
import remote.AssistantService
import app.permission.AppUiUtils

/**
 * button is the switch the user has already toggled to enabled. It is changed only on error, where
 * it is flipped back.
 */
internal suspend fun StatusUpdateCoroutine(
    page: MessageAssistantPage,
    enabled: Boolean,
    button: CompoundButton,
) {
    LoadingDialog.show(ModalRouter.getInstance())
    val result =
        callApiV2(null) { token: String ->
                AssistantService.setAssistantStatus(token, if (enabled) "open" else "close")
            }
    when (result) {
        is Result.Error -> {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            // Revert the switch, the server did not accept the change
            button.isChecked = !enabled
            result.error.showFailure(false)
        }
        is Result.Success -> {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            // On success the switch keeps its new state, and the only feedback is this toast.
            AppUiUtils.showToastFromResource(page.context, R.string.show)
        }
    }
}
