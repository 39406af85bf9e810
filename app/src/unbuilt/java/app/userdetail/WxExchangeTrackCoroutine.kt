/*
 * Resolves the chat with the user; an error is shown as a failure, and the result's data goes
 * through onDataAsync to ExWeChatDialog.sendExWeChat with the page's modal router.
 */
package app.userdetail

import app.chat2.ChatRepo
import app.dialog2.ExWeChatDialog
import app.result.Result
import location.showFailure
import e2.UserPage

private suspend fun wxExchangeTrack(userId: Long, userPage: UserPage) {
    val result = ChatRepo.resolveChat(userId)
    if (result is Result.Error) {
        showFailure(result.error, false)
    }
    result.onDataAsync {
        ExWeChatDialog.sendExWeChat(userPage.modalRouter, it)
    }
}
