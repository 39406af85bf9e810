/*
 * Loads the next page of videos and either replaces the view model's user list or merges the page
 * into it, recording any failure.
 */
package app.videolist

import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import location.addAllNoDuplicated
import location.showFailure
suspend fun UserListViewModel.doRealRefresh(refresh: Boolean) {
    // The request always asks for page + 1, so with page at 2 it fetches page 3.
    when (val result = callApiV2(null) { sessionId ->
        VideoApi.get().fetchVideos(sessionId, page + 1)
    }) {
        is Result.Error -> {
            val failure = result.error
            this.failure.value = failure
            showFailure(failure, false)
        }

        is Result.Success -> {
            val resp = result.value
            failure.value = null
            val list = ArrayList<UserInfo>()
            if (refresh) {
                list.addAll(resp.users ?: emptyList())
            } else {
                // Keeps the current users first; new users whose uid is already present are not
                // added again.
                list.addAll((users.value ?: emptyList()).toMutableList())
                // 按用户 id 去重后追加
                list.addAllNoDuplicated(resp.users ?: emptyList()) { uid }
            }
            users.value = list
            // On the last page, page is not advanced, so a later load requests that same page
            // again.
            if (!resp.isEnd) {
                page = resp.page
            }
        }
    }
}
