package match.quickbutton

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch

/** The user's nickname, under the name the quick match page reads for its danmu. */
val UserInfo.nick: String?
    get() = nickname

/**
 * Loads the nearby users at the coordinates the page has set and hands them to listHeaderData
 * (the page turns them into danmu).
 */
fun QuickMatchViewModel.getUserReg() {
    viewModelScope.launch {
        getData()
        listHeaderData.postValue(matchedUsers.toList())
    }
}

/** Whether the modal route [path] (e.g. "confirm") is showing now. */
fun NavigationHost.isModalShowing(path: String): Boolean = isRouteActive(path)
