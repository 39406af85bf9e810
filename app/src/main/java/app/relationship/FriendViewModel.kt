/*
 * Holds the friend list and the last load error, and fetches pages from SocialApi through
 * loadPage. refresh restarts from the first page and replaces the list, while doRealRefresh(false)
 * appends the next page and skips users already present.
 */
package app.relationship

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.social.SocialApi
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.api.user.UserInfoPageResp
import kotlinx.coroutines.launch
import location.addAllNoDuplicated
import location.showFailure
import pub.fury.meta.Failure

open class FriendViewModel() : ViewModel() {
    @JvmField
    val friends = MutableLiveData<List<UserInfo>>()
    @JvmField
    val error = MutableLiveData<Failure>()
    /**
     * This is the last page number accepted, and the next request asks for pageIndex + 1. When a
     * response is the last page it stays put, so a later load-more asks for that page again: for
     * example, 0 stays 0, page 1 is fetched again, and duplicates are dropped by userId.
     */
    private var pageIndex = 0

    fun refresh() {
        viewModelScope.launch {
            pageIndex = 0
            doRealRefresh(true)
        }
    }

    suspend fun doRealRefresh(isRefresh: Boolean) {
        when (val response = loadPage(pageIndex + 1)) {
            is Result.Success -> {
                val merged = ArrayList<UserInfo>()
                if (isRefresh) {
                    merged.addAll(response.value.userList ?: emptyList())
                } else {
                    merged.addAll(friends.value ?: emptyList())
                    merged.addAllNoDuplicated(response.value.userList ?: emptyList()) { userId }
                }
                friends.value = merged

                if (!response.value.isLastPage) {
                    pageIndex = response.value.page
                }
                // A successful load clears any earlier error.
                error.value = null
            }
            is Result.Error -> {
                error.value = response.error
                response.error.showFailure(false)
            }
        }
    }

    open suspend fun loadPage(page: Int): Result<UserInfoPageResp> {
        return callApiV2(null) {
            SocialApi.Companion.listFriends(it, page)
        }
    }
}
