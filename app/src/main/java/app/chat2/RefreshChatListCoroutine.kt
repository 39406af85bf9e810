/*
 * Builds a chat list request and hands it to fetchChatList. The resume variant supplies a handler
 * that shows any failure.
 */
package app.chat2

import app.message.PacketCodecKt.requestPackageType
import app.net.Request2 as Request
import pb.chat.ChatListRequest
import pub.fury.meta.Failure
import location.AppUtilsKt

private suspend fun ChatRepo.refreshChatList(onFailure: (Failure) -> Unit) {
    val request = Request.Builder<ChatListRequest>()
        .setData(
            ChatListRequest.newBuilder()
                .setReference("")
                .setOffset(0)
                .setLimit(0)
                .build()
        )
        .setType(requestPackageType(ChatListRequest::class.java).number)
        .build()
    // Sending and failure reporting happen in fetchChatList, and onFailure is passed through
    // unchanged.
    fetchChatList(request, onFailure)
}

/** The chat list reload ChatRepo.syncOnResume runs; a failure is shown. */
internal suspend fun ChatRepo.refreshChatListOnResume() =
    refreshChatList { failure -> AppUtilsKt.showFailure(failure, false) }
