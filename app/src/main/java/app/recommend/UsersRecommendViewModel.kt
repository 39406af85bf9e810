package app.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.local.isEnd
import app.result.Result
import app.theme.ThemeApi
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

/**
 * The recommended users grid (UsersRecommendFragment): the loaded users, the last failure and the
 * page reached. Every request carries the caller's coordinates.
 */
class UsersRecommendViewModel : ViewModel() {

    /** The last page loaded; 0 before the first load, so the next request asks for page 1. */
    private var page = ThemeApi.BASE_INDEX

    @JvmField
    val userList = MutableLiveData<List<UserInfo>>()

    @JvmField
    val failure = MutableLiveData<Failure?>()

    private suspend fun fetch(refresh: Boolean, latitude: String, longitude: String) {
        val next = page + 1
        val result = callApiV2(null) { sid -> ThemeApi.api().getRecommend(sid, next, latitude, longitude) }
        if (result is Result.Success) {
            val resp = result.value
            failure.value = null
            val users = arrayListOf<UserInfo>()
            // A refresh replaces the list; more pages are merged into it by user id.
            if (refresh) {
                users += resp.users.orEmpty()
            } else {
                users += userList.value.orEmpty()
                users.mergeByKey(resp.users.orEmpty()) { it.userId }
            }
            userList.value = users
            if (!resp.isEnd) {
                page = resp.page
            }
        }
        if (result is Result.Error) {
            failure.value = result.error
            result.error.showFailure(false)
        }
    }

    fun refresh(latitude: String, longitude: String) {
        viewModelScope.launch {
            page = ThemeApi.BASE_INDEX
            fetch(true, latitude, longitude)
        }
    }

    fun loadMore(latitude: String, longitude: String) {
        viewModelScope.launch {
            fetch(false, latitude, longitude)
        }
    }

    /**
     * Marks the user as greeted after a say-hi, publishing a new list. A greeting follows the user (as on the
     * profile page), and the grid's action button (ItemActionClickRef) opens the chat of a followed user.
     */
    fun markSaidHi(userId: Long) {
        val users = userList.value?.toMutableList() ?: return
        val index = users.indexOfFirst { it.userId == userId }
        if (index < 0) return
        users[index] = users[index].copy(hasSayHi = true, isFollowing = true)
        userList.value = users
    }
}
