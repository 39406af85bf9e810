/*
 * Deletes one feed on the server. On success it removes the feed from the timeline view model's
 * list; on error it shows the failure and leaves the list unchanged.
 */
package app.userdetail

import app.api.callApiV2
import app.feed.FeedsApi
import app.result.Result
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import location.showFailure

class TimeLineDeleteCoroutine(
    private val feed: FeedsModel,
    private val viewModel: TimeLineViewModel
) {
    suspend fun run() {
        when (val result = callApiV2 {
            FeedsApi.getApi().removeFeed(it, feed.feedId)
        }) {
            is Result.Error<*> -> {
                showFailure(result.error, false)
                return
            }

            is Result.Success<*> -> {
                // A new list is built and assigned, so the assignment below publishes a new list;
                // a feed id that is not found leaves its contents unchanged.
                val newFeeds = viewModel.feeds.value?.toMutableList() ?: mutableListOf()
                newFeeds.indexOfFirst { it.feedId == feed.feedId }.let {
                    if (it >= 0) {
                        newFeeds.removeAt(it)
                    }
                }
                viewModel.feeds.value = newFeeds
            }
        }
    }
}
