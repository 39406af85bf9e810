/*
 * Applies one fetched page of party messages. It caches the messages and merges them into
 * PartyRepo. It raises the party's cached lastMessageId when the response carries a higher one. If
 * valid is true, it posts a MsgListChange to that party's message flow.
 */
package app.party4

import android.util.Log
import com.google.gson.internal.g_2
import pb.group.PartyMessageFetchType
import pb.group.PartyMessageListResponse

suspend fun PartyMessageLoadCoroutine(
    response: PartyMessageListResponse,
    partyId: Long,
    position: Long,
    type: PartyMessageFetchType,
    valid: Boolean,
) {
    val messages = response.chatMessageListList
    if (g_2.b) Log.d(
        PartyRepo.TAG,
        "load party [$partyId:$position:${type.name}] message list size: ${messages.size}"
    )
    PartyRepo.cache.cacheMessages(messages, partyId)
    PartyRepo.instance.mergeMessages(partyId, messages)
    val request = response.lastMessageId
    var isUpdated = false
    // Find, remove and reinsert run under one lock on entries. Reinserting at the same index keeps
    // the list order.
    synchronized(PartyRepo.cache.entries) {
        val indexed = PartyRepo.cache.entries.firstOrNull {
            it.partyId == partyId
        }
        // The id only moves forward: stored 10 with response 12 becomes 12, stored 10 with
        // response 8 stays 10. A party with no entry is skipped.
        if (indexed != null && indexed.lastMessageId < request) {
            val index = PartyRepo.cache.entries.indexOf(indexed)
            PartyRepo.cache.entries.removeAt(index)
            PartyRepo.cache.entries.add(index, indexed.copy(lastMessageId = request))
            isUpdated = true
        }
    }
    if (isUpdated) {
        if (g_2.a) Log.v(
            PartyRepo.TAG, "update party [$partyId] last msg id to ${response.lastMessageId}"
        )
    }
    // When valid is false, messages are still cached and merged, but observers are not notified.
    if (valid) {
        PartyRepo.instance.getPartyMessageFlow(partyId).postValue(
            MsgListChange(partyId, messages, type, response.lastMessageId, position)
        )
    }
}
