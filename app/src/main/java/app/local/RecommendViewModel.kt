/*
 * Keeps a paged list of recommended users in LiveData, together with the last load failure.
 * refresh resets the page counter and replaces the list. loadMore merges the next page into the
 * current list by userId. Both run fetchPage in viewModelScope. requestPage is open, so a subclass
 * can swap the API call. updateLikeState replaces one user's entry with a liked copy and publishes
 * a new list.
 */
package app.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

open class RecommendViewModel : ViewModel() {

    /**
     * Holds the last page number taken from a response, and each request asks for page + 1.
     */
    var page: Int = 0

    @JvmField
    val users = MutableLiveData<List<UserInfo>>()

    @JvmField
    val failure = MutableLiveData<Failure>()

    private suspend fun fetchPage(reset: Boolean, latitude: String, longitude: String) {
        val nextPage = page + 1
        val result = requestPage(nextPage, latitude, longitude)
        if (result is Result.Success) {
            val cityUserInfoPageResp = result.value
            // A successful load clears any earlier failure.
            failure.value = null
            val arrayList = ArrayList<UserInfo>()
            val emptyUsers = emptyList<UserInfo>()
            if (reset) {
                arrayList.addAll(cityUserInfoPageResp.users ?: emptyUsers)
            } else {
                arrayList.addAll((users.value ?: emptyUsers).toMutableList())
                mergeByKey(arrayList, cityUserInfoPageResp.users ?: emptyUsers) { it.userId }
            }
            users.value = arrayList
            // After a response with isEnd set, the counter does not advance. A later loadMore then
            // asks for the same page number again, for example page 3 after page 3 was the end.
            if (!cityUserInfoPageResp.isEnd) {
                page = cityUserInfoPageResp.page
            }
        }
        if (result is Result.Error) {
            val error = result.error
            failure.value = error
            showFailure(error, false)
        }
    }

    open suspend fun requestPage(page: Int, latitude: String, longitude: String): Result<CityUserInfoPageResp> {
        return callApiV2(null) { sid -> recommendDataCoroutine(sid, page, latitude, longitude) }
    }

    fun loadMore(latitude: String, longitude: String) {
        viewModelScope.launch {
            fetchPage(false, latitude, longitude)
        }
    }

    fun refresh(latitude: String, longitude: String) {
        viewModelScope.launch {
            // Page is set to zero inside the coroutine, so fetchPage computes nextPage as 1.
            page = 0
            fetchPage(true, latitude, longitude)
        }
    }

    fun updateLikeState(userId: Long) {
        val value = users.value
        val arrayList = value?.toMutableList() ?: ArrayList()
        // If the user is not in the list, the method returns without publishing anything.
        val likedUser = arrayList.firstOrNull { it.userId == userId } ?: return
        // Copy with defaults for every field except the one set by the mask
        arrayList[arrayList.indexOf(likedUser)] = UserInfo.copyWith(likedUser, false, true, -257)
        users.value = arrayList.toList()
    }

    companion object {
        /** Loads the first page again ([reset]) or the next one into [viewModel]'s users. */
        @JvmStatic
        suspend fun doRealRefresh(viewModel: RecommendViewModel, reset: Boolean, latitude: String, longitude: String) =
            viewModel.fetchPage(reset, latitude, longitude)
    }
}
