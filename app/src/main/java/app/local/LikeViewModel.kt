/*
 * Keeps the paged list of users who liked the current user, plus a recommended list, as LiveData
 * for a screen to observe. refresh and loadMore launch fetchLikes in viewModelScope. fetchLikes
 * asks requestLikes for page + 1, then either rewrites listState through successive copies or
 * publishes the failure in errorState. Both entry points share the page counter, so refresh resets
 * it before fetching. updateLiked and markSayHiSent change one user in whichever list holds them.
 */
package app.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.local.MatchLikeResp
import kotlinx.coroutines.launch
import pub.fury.meta.Failure
import location.showFailure
import location.mergeByKey
import app.api.callApiV2

open class LikeViewModel : ViewModel() {

    /**
     * Starts as a default LikeData. Each update copies the current value, so any field not named
     * in a copy carries over.
     */
    @JvmField val listState = MutableLiveData(LikeData())

    @JvmField val errorState = MutableLiveData<Failure>()

    private var page = LocalApi.initialPage
    
    private suspend fun fetchLikes(isRefresh: Boolean,latitude:String?,longitude:String?) {
        // With page at initialPage (0), this asks for page 1.
        when (val result = requestLikes(page + 1, latitude, longitude)) {
            is Result.Success -> {
                val data = result.value
                // A success clears any earlier failure, so observers stop showing it.
                errorState.setValue(null)
                val listRestore = mutableListOf<UserInfo>()
                // Recommended users are replaced only on page 1; later pages leave that list as it
                // was.
                if (data.page==1){
                    listState.setValue(
                        listState.value?.copy(
                            recommendUsers = data.recommendList,
                        )
                    )
                }
                // For example, 7 users against a limit of 20 turns shouldShowRecommendData on. A
                // null userList counts as 0.
                listState.setValue(listState.value?.copy(shouldShowRecommendData = (data.userList?.size ?: 0) < data.limit))
                // A refresh drops the old rows. A load-more keeps them and merges the new page in
                // by userId through mergeByKey.
                if (isRefresh) {
                    
                    listRestore.addAll(data.userList ?: listOf())
                } else {
                    listRestore.addAll(
                        listState.value?.likeUsers.orEmpty().toMutableList()
                    )
                    listRestore.mergeByKey(data.userList ?: listOf(), UserInfo::userId)
                }
                listState.setValue(
                    listState.value?.copy(
                        likeUsers = listRestore
                    )
                )
                if (!data.hasMore()) {
                    page = data.page
                }
            }
            
            is Result.Error -> {
                // The failure is both published and shown, while listState keeps its last value.
                errorState.setValue(result.error)
                result.error.showFailure(false)
            }
        }
    }


    /**
     * Open so subclasses can supply another source. The block's argument from callApiV2 is sent as
     * the sid field.
     */
    protected open suspend fun requestLikes(page: Int, latitude:String?,longitude:String?): Result<MatchLikeResp> {
        return callApiV2(null) {
            LocalApi.getService().getLikeList(
                it, page, latitude, longitude
            )
        }
    }

    fun loadMore(latitude:String,longitude:String) {
        viewModelScope.launch {
            fetchLikes(false,latitude,longitude)
        }
    }

    fun refresh(latitude:String,longitude:String) {
        viewModelScope.launch {
            // Reset inside the coroutine, right before the fetch, so the request asks for page 1.
            page = LocalApi.initialPage
            fetchLikes(true,latitude,longitude)
        }
    }

    fun updateLiked(userId: Long,isRecommend: Boolean) {
        val currentList =
            if (isRecommend) listState.value?.recommendUsers?.toMutableList() ?: mutableListOf()
            else listState.value?.likeUsers?.toMutableList() ?: mutableListOf()
        // If the id is not in the chosen list, the call ends without touching listState.
        val index = currentList.indexOfFirst { it.userId == userId }.takeIf { it != -1 } ?: return

        val updatedUser = currentList[index].copy(
            isMe = false,
            hasLiked = true
        )
        currentList[index] = updatedUser
        // A fresh read-only list is posted, so observers receive a new instance rather than the
        // one edited here.
        val updateList = currentList.toList()
        if (isRecommend)
            listState.setValue(listState.value?.copy(recommendUsers = updateList))
        else
            listState.setValue(listState.value?.copy(likeUsers = updateList))
    }

    /**
     * Marks the user as greeted after a say-hi from a list built on this model, in the recommended
     * users when [isRecommend] (the voice-call list shows those), else in the liked users.
     */
    fun markSayHiSent(userId: Long, isRecommend: Boolean) = updateLiked(userId, isRecommend)

    companion object {
        /** Loads the first page again ([isRefresh]) or the next one into [viewModel]'s list. */
        @JvmStatic
        suspend fun doRealRefresh(viewModel: LikeViewModel, isRefresh: Boolean, latitude: String?, longitude: String?) =
            viewModel.fetchLikes(isRefresh, latitude, longitude)
    }
}
