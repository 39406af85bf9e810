/*
 * Reads msgId and partyId from a party URL's query string and opens that party session only when
 * both are present.
 */
package app.route

import app.navigation.NavigationHost
import app.party.PartyOpenUtils
import app.ui.base.BaseRouterActivity

/**
 * 解析链接中的 msgId 与 partyId 并打开派对会话
 */
suspend fun navToPartySession(partyUrl: String, nav: NavigationHost, activity: BaseRouterActivity) {
    val doubleArray = partyUrl.split("?")
    val params = doubleArray[1]
    val paramsArray = params.split("&")
    val fourArray = paramsArray.map { it.split("=") }
    val msgId = fourArray.find { it[0] == "msgId" }?.get(1)
    val partyId = fourArray.find { it[0] == "partyId" }?.get(1)
    if (!msgId.isNullOrEmpty() && !partyId.isNullOrEmpty()) {
        // For example, "?partyId=12&msgId=7" opens party 12 at message 7; toLong throws on
        // non-numeric ids.
        PartyOpenUtils.openParty(nav, activity, partyId.toLong(), msgId.toLong())
    }
}
