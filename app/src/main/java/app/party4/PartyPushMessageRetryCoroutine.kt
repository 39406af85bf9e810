/*
 * Writes a retried pushed message into PartyRepo by party and message id.
 */
package app.party4

import pb.chat.ChatMessage

suspend fun PartyPushMessageRetryCoroutine(message: ChatMessage) {
    PartyRepo.instance.updateMessage(message.partyId, message.messageId, message)
}
