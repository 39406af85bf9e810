/*
 * Blacklists a user from the current party. It shows a loading dialog and calls the API with an
 * AddToPartyBlackListCoroutine built from getPartyId() and the user id, then dismisses the dialog
 * and shows a success toast or the failure.
 */
package app.party

import app.api.callApiV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.AddToPartyBlackListCoroutine
import app.permission.AppUiUtils
import app.result.Error
import app.result.Success
import cn.jalvatra.android.R
import location.showFailure

internal suspend fun PartyMsgListPage.avatarMenuItemClickSecond(userId: Long) {
    LoadingDialog.show(ModalRouter.getInstance())

    val result = callApiV2<Nothing, String>(
            extendBlock = AddToPartyBlackListCoroutine(
                    partyId = getPartyId(),
                    memReqId = userId
            )
    )
    if (result is Success) {
        LoadingDialog.dismiss(ModalRouter.getInstance())

        // Unlike avatarMenuItemClick, context is passed without a null check.
        AppUiUtils.showToastFromResource(context, R.string.tian_jia_chenggong2)
    }
    if (result is Error) {
        LoadingDialog.dismiss(ModalRouter.getInstance())
        result.error.showFailure()
    }
}
