/*
 * Reads party_id from a link's query parameters and opens that party through PartyOpenUtils. It
 * throws IllegalArgumentException when the parameter is absent or not a number, as with
 * party_id=abc.
 */
package app.route

import app.navigation.NavigationHost
import app.party.PartyOpenUtils
import app.ui.base.BaseRouterActivity
import app.webpage.UrlUtils

class HardenUrlPartyHandler(
    private val url: String,
    private val channel: NavigationHost,
    private val router: BaseRouterActivity
) {
    suspend fun handle() {
        val partyIdStr = UrlUtils.parseParams(url)["party_id"]
        val userId = partyIdStr?.toLongOrNull()

        if (partyIdStr == null || userId == null) {
            throw IllegalArgumentException("party id is null")
        }

        PartyOpenUtils.openParty(channel = channel, router = router, userId, null)
    }
}
