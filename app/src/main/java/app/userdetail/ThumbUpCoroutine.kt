/*
 * Likes or unlikes a feed; on error the message is toasted, and on success the matching feed in
 * viewModel.feeds is replaced by a copy with userIsThumbUp set and the count moved by one.
 */
package app.userdetail

import app.api.callApiV2
import app.feed.FeedsApi
import location.showToast
import kotlin.math.max

internal suspend fun thumbUpCoroutine(
    viewModel: TimeLineViewModel,
    isUp: Boolean,
    feedId: Long
) {
    val resp = if (!isUp) {
        callApiV2 { FeedsApi.getApi().unlikeFeed(it, feedId) }
    } else callApiV2 { FeedsApi.getApi().likeFeed(it, feedId) }
    val (err, _) = resp.toPair()
    if (err != null) {
        err.message?.let { showToast(it, false) }
        return
    } else {
        val feeds = viewModel.feeds.value?.toMutableList() ?: mutableListOf()
        val feed = feeds.firstOrNull { it.feedId == feedId } ?: return
        // Unliking floors the count at 0, so a count of 0 stays 0.
        feeds[feeds.indexOf(feed)] = feed.copy(
            thumbUpCount = if (isUp) feed.thumbUpCount + 1 else max(feed.thumbUpCount - 1, 0L),
            userIsThumbUp = isUp
        )
        viewModel.feeds.value = feeds.toList()
    }
}
