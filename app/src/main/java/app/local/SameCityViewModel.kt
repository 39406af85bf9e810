/*
 * Keeps the same-city user list and its last failure in LiveData, loading pages through callApiV2.
 * refresh and loadMore both launch fetchPage in viewModelScope: refresh replaces the list, and
 * loadMore merges the new page into it. setUserFlagged edits the list in place of a fetch.
 */
package app.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

class SameCityViewModel : ViewModel() {
    /**
     * Reset to 0 by refresh and set to page.next only when the page is not the end, so after the
     * last page it keeps its prior value.
     */
    internal var nextPage = 0
    @JvmField
    val users = MutableLiveData<List<UserInfo>>()
    @JvmField
    val failure = MutableLiveData<Failure?>()

    private suspend fun fetchPage(needRefresh: Boolean, lat: String, lon: String) {
        val result = callApiV2(null) { sid -> sameCityRefresh(this, sid, lat, lon) }
        // Success and Error are checked separately, so any other result leaves users, failure and
        // nextPage untouched.
        if (result is Result.Success) {
            val page = result.value
            failure.value = null
            val updated = arrayListOf<UserInfo>()
            if (needRefresh) {
                // A null page list gives an empty list, so a refresh with no data clears the shown
                // users.
                updated += page.list ?: emptyList()
            } else {
                updated += users.value?.toMutableList().orEmpty()
                // Loaded users come first, and the new page is merged by the key UserIdSelectorAlt
                // selects.
                updated.mergeByKey(page.list.orEmpty(), UserIdSelectorAlt.INSTANCE)
            }
            // This assignment must run on the main thread, which viewModelScope's default
            // dispatcher provides.
            users.value = updated
            if (!page.end) {
                nextPage = page.next
            }
        }
        if (result is Result.Error) {
            failure.value = result.error
            result.error.showFailure(false)
        }
    }

    fun refresh(latitude: String, longitude: String) {
        viewModelScope.launch {
            nextPage = 0
            fetchPage(true, latitude, longitude)
        }
    }

    fun loadMore(latitude: String, longitude: String) {
        viewModelScope.launch {
            fetchPage(false, latitude, longitude)
        }
    }

    fun setUserFlagged(target: Long) {
        val current = users.value?.toMutableList() ?: arrayListOf()
        // With no user of that uid, this returns without posting, so observers are not notified.
        val match = current.firstOrNull { it.uid == target } ?: return
        current[current.indexOf(match)] = match.copy(flagged = true)
        // A new list is posted in place of mutating the old one, so observers get a changed value.
        users.value = current.toList()
    }

    companion object {
        /** Loads the first page again ([needRefresh]) or the next one into [viewModel]'s users. */
        @JvmStatic
        suspend fun doRealRefresh(viewModel: SameCityViewModel, needRefresh: Boolean, latitude: String, longitude: String) =
            viewModel.fetchPage(needRefresh, latitude, longitude)
    }
}
