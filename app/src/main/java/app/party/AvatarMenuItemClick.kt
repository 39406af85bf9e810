/*
 * Shows a loading dialog and runs a BanUserCoroutine API call for the given user. It then
 * dismisses the dialog and shows either the failure or a success toast.
 */
package app.party

import app.api.callApiV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.BanUserCoroutine
import app.result.Error
import app.result.Success
import cn.jalvatra.android.R
import location.showFailure

internal suspend fun PartyMsgListPage.avatarMenuItemClick(userId: Long) {
    LoadingDialog.show(ModalRouter.getInstance())
    val result = callApiV2<Nothing, String>(
            extendBlock = BanUserCoroutine(userId))
    if (result is Error) {
        LoadingDialog.dismiss(ModalRouter.getInstance())

        result.error.showFailure()
    }

    if (result is Success) {
        LoadingDialog.dismiss(ModalRouter.getInstance())

        // The dialog is already dismissed here, so a missing context only drops the toast.
        context?.let { context ->
            AppUiUtils.showToastFromResource(context, R.string.bai_yin)
        }
    }
}
