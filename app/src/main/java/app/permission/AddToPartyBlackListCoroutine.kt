/*
 * Awaits the shared RootApi and returns its add_blacklist Call unexecuted.
 */
package app.permission

suspend fun addToPartyBlackList(sid: String, partyId: Long, userId: Long) =
    RootApi.get().addBlacklist(sid, partyId, userId)
