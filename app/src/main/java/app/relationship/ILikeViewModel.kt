/*
 * Holds a paged list of liked users as LiveData, loading each page through fetchPage and
 * callApiV2. refresh resets the page cursor and replaces the list, while loadMore appends the next
 * page and skips users whose userId is already present. Failures are published on error and shown,
 * leaving users and the cursor unchanged.
 */
package app.relationship

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.api.user.UserInfoPageResp
import kotlinx.coroutines.launch
import location.addAllNoDuplicated
import location.showFailure
import pub.fury.meta.Failure

open class ILikeViewModel : ViewModel() {

    @JvmField
    val users: MutableLiveData<List<UserInfo>> = MutableLiveData()

    /** The liked users, as the say-hi job of the like list reads them. */
    val friends: MutableLiveData<List<UserInfo>>
        get() = users
    @JvmField
    val error = MutableLiveData<Failure?>()
    /**
     * The last page the server confirmed as not final; the next request asks for nextPage + 1.
     */
    private var nextPage = 0

    suspend fun doRealRefresh(isRefresh: Boolean) {
        // Example: from 0 this fetches page 1. If that reply is not the last page and reports page
        // 1, the next loadMore fetches page 2; otherwise it fetches page 1 again.
        val ret = fetchPage(nextPage + 1)
        if (ret is Result.Success) {
            val resp = ret.value
            val items = mutableListOf<UserInfo>()
            if (isRefresh) {
                items.addAll(resp.userList ?: listOf())
            } else {
                items.addAll(users.value.orEmpty())
                // Append the new page, skipping users already in the list
                items.addAllNoDuplicated(resp.userList.orEmpty()) { userId }
            }
            users.value = items
            // A full page moves on, as FriendViewModel and WhoLikeMeViewModel do for the same answer.
            if (!resp.isLastPage) {
                nextPage = resp.page
            }
            error.value = null
        }
        if (ret is Result.Error) {
            error.value = ret.error
            ret.error.showFailure(false)
        }
    }

    open suspend fun fetchPage(page: Int): Result<UserInfoPageResp> {
        val task: suspend (String) -> retrofit2.Call<pub.fury.network.http.Resp<UserInfoPageResp>> = { api.social.SocialApi.Companion.listLiked(it, page) }
        return callApiV2(null, task)
    }

    fun refresh() {
        viewModelScope.launch {
            // The cursor is reset before fetching, so the refresh requests page 1.
            nextPage = 0
            doRealRefresh(true)
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            doRealRefresh(false)
        }
    }
}
