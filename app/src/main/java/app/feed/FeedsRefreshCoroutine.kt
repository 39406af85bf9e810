/*
 * Fetches one page of 30 liked users through callApiV2 and writes the outcome into three fields of
 * FeedsThumbUpViewModel: state, feeds and page. On success it clears state, then either replaces
 * the feed list or appends to it. On error it shows the failure and stores it in state.
 */
package app.feed

import app.api.callApiV2
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpModel
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpResp
import app.result.Result
import location.addAllNoDuplicated
import location.showFailure

suspend fun feedsRefreshCoroutine(viewModel: FeedsThumbUpViewModel, replace: Boolean) {
    val result: Result<FeedsThumbUpResp> = callApiV2(null, { accessToken ->
        val api = FeedsApi.getApi()
        api.getLikeUsers(accessToken, viewModel.page + 1, 30)
    })
    if (result is Result.Success) {
        val resp = result.value as FeedsThumbUpResp
        viewModel.state.value = null
        val empty: List<FeedsThumbUpModel> = emptyList()
        val feeds = viewModel.feeds
        if (replace) {
            val list = resp.list
            feeds.value = list ?: empty
        } else {
            val current = feeds.value
            val merged: ArrayList<FeedsThumbUpModel>
            if (current != null) {
                // The current list is copied so the list already held by feeds is never mutated. A
                // fresh list is assigned at the end.
                merged = ArrayList<FeedsThumbUpModel>(current)
            } else {
                merged = ArrayList<FeedsThumbUpModel>()
            }
            val list = resp.list
            // Merging is keyed by sn, so an incoming item whose sn is already in merged should not
            // be added again.
            merged.addAllNoDuplicated(list ?: empty) { sn }
            feeds.value = merged.toList()
        }
        // page only takes resp.page for a full page. After a partial page, the next call requests
        // the same page + 1 again.
        if (!resp.isPartialPage) {
            viewModel.page = resp.page
        }
    }
    if (result is Result.Error) {
        val failure = result.error
        showFailure(failure, false)
        viewModel.state.value = failure
    }
}
