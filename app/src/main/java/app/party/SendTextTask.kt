/*
 * Sends a text message, with its top flag and mentioned user ids, to the view model's party after
 * refreshing access.
 */
package app.party

import app.AppContainer
import app.proto.TextContent
import app.party4.PartyMessageRequests
import app.party4.PartyRepo
import app.result.Result
import pb.chat.ChatMessageType
import pb.group.PartyMessageSendResponse

class SendTextTask(
    private val viewModel:PartySessionVM,
    private val callback: ((Result<PartyMessageSendResponse>) -> Unit)?,
    private val text: String,
    private val isTop: Boolean,
    private val atUserIds: List<Long>
) {

    suspend fun run() {
        AppContainer.misc.access.refresh()
        val req = PartyMessageRequests.buildSendRequest(viewModel.partyId, ChatMessageType.CMT_Text, "TODO", TextContent {
            this.text = this@SendTextTask.text
            this.isTop = this@SendTextTask.isTop
            addAllAt(atUserIds)
        })
        val resp = PartyRepo.sendMessage(viewModel.partyId, req)
        // The view model is told about the sent message only on success, and before the callback
        // runs.
        if (resp is Result.Success) {
            viewModel.onSentMessage(resp.value)
        }
        // If a callback is given, it gets both success and error results.
        callback?.invoke(resp)
    }

}
