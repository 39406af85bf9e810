package app.relationship

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import kotlinx.coroutines.launch
import app.lifecycle.AppContainer
import location.addAllNoDuplicated
import location.showFailure
import app.result.Result
import app.startup.InitializationException
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.api.user.UserInfoPageResp
import pub.fury.meta.Failure

open class WhoLikeMeViewModel : ViewModel() {
    /**
     * Last page loaded; 0 means nothing is loaded yet, so the next fetch asks for page 1.
     */
    var currentPage = 0
    val users = MutableLiveData<List<UserInfo>>()
    val error = MutableLiveData<Failure>()

    /**
     * Loads the next page and appends it to the current list.
     */
    public fun loadMore() {
        AppContainer.scope(this).launch {
            doRealRefresh(false)
        }
    }

    /**
     * Loads the page after [currentPage] and publishes it to [users], or the failure to [error].
     * * @param isRefresh Whether to overwrite existing content or append to it.
     */
    suspend fun doRealRefresh(isRefresh: Boolean) {
        // Always asks for the page after currentPage; refresh resets it to 0 first, so a refresh
        // loads page 1.
        val result = fetchPage(currentPage + 1)

        if (result is Result.Success) {
            val newUserPage = result.value

            val updatedList = mutableListOf<UserInfo>().apply {
                if (isRefresh) {
					addAll(newUserPage.userList.orEmpty())
                } else {
                    // Existing entries keep their order and the new page goes after them.
                    addAll(users.value.orEmpty())
                    // append only users that are not in the list yet
                    addAllNoDuplicated(newUserPage.userList.orEmpty()) { userId }
                }
            }

            users.value = updatedList
            // Advance the page index unless this was the last page
            newUserPage.takeIf { !it.isLastPage }?.let { currentPage = it.page }
            // Clears any earlier failure after a success.
            error.value = null
        } else if(result is Result.Error) {
			val errorResponse = result.error
            error.value = errorResponse
            showFailure(errorResponse, false)
        }
    }

    open suspend fun fetchPage(page: Int): Result<UserInfoPageResp>{
        return callApiV2(null) {
            whoLikeMe(page)
        }
	}
    /**
     * Sends one of two requests for [userId], chosen by [forceUpdate].
     * On success the result holds the new state (![forceUpdate]: true once liked), otherwise the failure is returned.
     */
    suspend fun checkRelation(userId: Long, forceUpdate: Boolean): Result<Boolean> {
        val encounterResult = if (!forceUpdate) callApiV2(null) {ToggleLikeRequest(userId)} else callApiV2(null) {CursorUpdateSession(userId)}
        val isSuccess = encounterResult is Result.Success
        // An error is passed back as is; the cast only changes the type parameter.
        if (encounterResult is Result.Error) return encounterResult as Result<Boolean>
        // Any result that is neither success nor error throws.
        if(!isSuccess) throw InitializationException()
        return Result.Success(!forceUpdate)
    }

    /**
     * Resets the pagination index and triggers a full data refresh.
     */
    public fun refresh() {
        val scope = AppContainer.scope(this)
        scope.launch {
            // Reset inside the coroutine, right before the fetch that reads it.
            currentPage = 0
            doRealRefresh(true)
        }
    }
}
