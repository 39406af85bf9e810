/*
 * Stores a pushed message in PartyRepo by its party and message id.
 */
package app.party4

import pb.chat.ChatMessage

suspend fun PartyPushMessageStoreCoroutine(message: ChatMessage) {
    PartyRepo.instance.updateMessage(message.partyId, message.messageId, message)
}
