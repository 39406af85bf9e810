/*
 * Deletes one message from the current party. It shows a loading dialog and calls the API with a
 * DeleteUserMsgContinuation for the party id and message id, then dismisses the dialog and shows
 * the failure or a success toast.
 */
package app.party

import cn.jalvatra.android.R
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.DeleteUserMsgContinuation
import app.result.Error
import app.result.Success
import location.showFailure
import pb.chat.ChatMessage

internal suspend fun PartyMsgListPage.msgMenuItemClick(body2: ChatMessage) {
    // 删除消息
    LoadingDialog.show(ModalRouter.getInstance())

    val partyId = getPartyId()
    // Only the messageId of body2 is sent; the party id comes from the page.
    val result = callApiV2<Nothing, String>(extendBlock = DeleteUserMsgContinuation(partyId, body2.messageId))
    if (result is Error) {
        LoadingDialog.dismiss(ModalRouter.getInstance())
        result.error.showFailure()
    }
    if (result is Success) {
        LoadingDialog.dismiss(ModalRouter.getInstance())
        AppUiUtils.showToastFromResource(context, R.string.delete_successful)
    }
}
