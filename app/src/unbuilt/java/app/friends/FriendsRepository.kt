package app.friends

import api.callApiV2
import relationship.FriendViewModel
import app.theme.ThemeApi

class FriendsRepository : FriendViewModel() {
    override suspend fun loadPage(page: Int) = callApiV2 {
        // Loads the requested page with both trailing filters left empty.
        ThemeApi.get().friendList(it, page, "", "")
    }
}
