package app.im.sdk.features.chat.call.core

import app.chat2.ChatRepo
import pb.chat.ChatCallStatus
import pb.chat.ChatMessage
import zenvarix.CallMessageManager

/**
 * The call service's view of the call messages: the latest message of each call
 * (zenvarix.CallMessageManager, keyed "chatId_messageId"), the chat store, and the status change
 * that is saved, sent to the peer and published.
 */
class CallViewModel {

    /** The latest known message of every call, keyed "chatId_messageId". */
    fun messageCache(): Map<String, ChatMessage> = CallMessageManager.getCache()

    /** The chat store holding every chat's messages. */
    val imViewModel: ChatRepo get() = ChatRepo

    /** Saves [updated] (the call message with status [status]) and sends the status to the peer. */
    fun saveCallStatus(message: ChatMessage, updated: ChatMessage, status: ChatCallStatus, reason: String) =
        CallMessageManager.syncCallStatus(message, updated, status, reason)
}
