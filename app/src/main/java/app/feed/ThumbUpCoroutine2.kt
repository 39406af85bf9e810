/*
 * Sends a like or unlike for one feed, then on success patches that feed's flag and count in the
 * view model's list.
 */
package app.feed

import app.api.callApiV2
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import location.showToast
import pub.fury.meta.Failure

internal class ThumbUpCoroutine2(
    private val like: Boolean,
    private val viewModel: DiscoverRecommendViewModel,
    private val feedId: Long,
) {
    suspend operator fun invoke() {
        val ret = if (like) {
            callApiV2(null) { FeedsApi.default().likeFeed(it, feedId) }
        } else {
            callApiV2(null) { FeedsApi.default().unlikeFeed(it, feedId) }
        }
        // A non-null second element marks a failed call, so its message, if any, is toasted and
        // the list stays untouched.
        ret.second?.let {
            it.message?.let { msg -> showToast(msg, false) }
            return
        }
        val list = viewModel.feeds.value?.toMutableList() ?: mutableListOf()
        val f = list.firstOrNull { x -> x.feedId == feedId } ?: return
        val idx = list.indexOf(f)
        val newFeed = f.copy(
            userIsThumbUp = like,
            thumbUpCount = if (like) f.thumbUpCount + 1 else maxOf(f.thumbUpCount - 1, 0),
        )
        list[idx] = newFeed
        viewModel.feeds.value = list.toList()
    }
}
