package app.party4

/** This page with [lastMessageId] and [targetId] replaced; its range and messages stay. */
fun PMsgPage.copy(lastMessageId: Long = this.lastMessageId, targetId: Long? = this.targetId): PMsgPage =
    PMsgPage(lastMessageId, range, messages, targetId)
