/*
 * Revokes a party message by sending the prepared request through PartyRepo. On success it stores
 * a copy of the message flagged as revoked and shows a toast; on error it shows the failure.
 */
package app.party

import app.net.Request2
import app.party4.PartyRepo
import app.result.Error
import app.result.Success
import location.showFailure
import location.showToast
import pb.chat.ChatMessage
import pb.group.PartyMessageSendRequest
import pb.group.PartyMessageSendResponse

internal suspend fun PartyMsgListPage.messageRecallClick(extBody: Request2<PartyMessageSendRequest>, msg: ChatMessage) {
    // 撤回
    val partyId = getPartyId()
    val response = PartyRepo.sendMessage(partyId, extBody)
    if (response is Success) {
        val sendResponse = response.value as PartyMessageSendResponse
        // The stored copy is keyed by the message's own partyId and messageId, while the request
        // went to the page's getPartyId().
        PartyRepo.updateMessage(msg.partyId, msg.messageId,
                msg.toBuilder()
                        .apply {
                            this.isRevoke = true // 设置该消息为已撤回
                        }
                        .build()
        )

        showToast("已撤回", false)
    }
    if (response is Error) {
        response.error.showFailure()
    }
}
