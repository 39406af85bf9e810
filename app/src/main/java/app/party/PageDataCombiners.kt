package app.party

import app.party4.PMsgPage

/**
 * Joins the party's message page with the user's VIP flag (UserViewModel.propsFlag; null counts as
 * not VIP) for the message list of [page].
 */
class PageInfoCombiner(private val page: PartyMsgListPage) : (PMsgPage?, Boolean?) -> Pair<PMsgPage?, Boolean> {
    override fun invoke(msgPage: PMsgPage?, vip: Boolean?): Pair<PMsgPage?, Boolean> = msgPage to (vip ?: false)
}

/**
 * Adds the id of the voice message whose playback just stopped (VoicePlayer.stopEvents) to the page
 * and flag, so the list redraws its voice items; before any page has come, the page's current
 * cursor stands in.
 */
class VoiceStopCombiner(private val page: PartyMsgListPage) :
        (Pair<PMsgPage?, Boolean>?, String?) -> Triple<PMsgPage, Boolean, String?> {
    override fun invoke(pageInfo: Pair<PMsgPage?, Boolean>?, stoppedVoiceId: String?): Triple<PMsgPage, Boolean, String?> =
        Triple(pageInfo?.first ?: page.pageCursor, pageInfo?.second ?: false, stoppedVoiceId)
}

/** Shows each combined (page, flag, voice id) value in the list: MessageListUpdater does the work. */
class PageDataObserver(private val page: PartyMsgListPage) : (Triple<PMsgPage, Boolean, String?>) -> Unit {
    private val updater = MessageListUpdater(page)

    override fun invoke(data: Triple<PMsgPage, Boolean, String?>) {
        updater.invoke(data)
    }
}
