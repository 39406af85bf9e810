/*
 * Gets one page of the friend list for the inherited view model by calling the friend-list API
 * through callApiV2.
 */
package app.friends

import app.api.callApiV2
import app.relationship.FriendViewModel
import app.theme.ThemeApi

class FriendsRepository : FriendViewModel() {
    override suspend fun loadPage(page: Int) = callApiV2 {
        ThemeApi.getApi().getFriendList(it, page, "", "")
    }
}
