package app.userdetail

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import cn.jalvatra.android.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChatRepo
import app.feed.copy
import kotlinx.coroutines.launch
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.features.kingkong.feed.FeedsResp
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

class TimeLineViewModel : ViewModel() {

    @JvmField
    val feeds = MutableLiveData<List<FeedsModel>>()

    val failure = MutableLiveData<Failure?>()

    var page = 0

    suspend fun loadFeeds(userId: Long, refresh: Boolean) {
        val result = callApiV2 { token -> refreshFeeds(token, userId, this) }

        if (result is Result.Success) {
            val resp = result.value as FeedsResp

            // A refresh starts from an empty list. Otherwise the new page goes into a copy of the
            // current feeds.
            val feedList = if (refresh) mutableListOf() else feeds.value?.toMutableList()
                ?: mutableListOf()

            val respLists = resp.feedsList ?: emptyList()

            // Entries are merged by FeedKeySelector rather than simply appended.
            feedList.mergeByKey(respLists, FeedKeySelector.INSTANCE)

            feeds.value = feedList.toList()

            // Page is taken from the response only when it reports no more pages.
            if (!resp.hasMore) {
                page = resp.page
            }
            // A successful load clears any earlier failure.
            failure.value = null
        }
        if (result is Result.Error) {
            failure.value = result.error
            showFailure(result.error, false)
        }
    }

    /** Reloads the user's feeds from the first page (pull to refresh, first show). */
    fun refresh(userId: Long) {
        page = 0
        viewModelScope.launch { loadFeeds(userId, true) }
    }

    /** Appends the next page of the user's feeds. */
    fun loadMore(userId: Long) {
        viewModelScope.launch { loadFeeds(userId, false) }
    }

    /** Opens the chat with the timeline's owner. */
    fun startChat(userId: Long) {
        ChatRepo.startChat(userId)
    }

    /** Likes (thumbUp true) or unlikes a feed, then updates its count in the list. */
    suspend fun thumbUp(feed: FeedsModel, thumbUp: Boolean) {
        thumbUpCoroutine(this, thumbUp, feed.feedId)
    }

    /** Removes one of the owner's feeds on the server, then from the list. */
    fun deleteFeed(feed: FeedsModel) {
        viewModelScope.launch { TimeLineDeleteCoroutine(feed, this@TimeLineViewModel).run() }
    }

    /** True once the viewer greeted the timeline's owner (here or from the feed gallery). */
    val saidHi = MutableLiveData(false)

    /** The owner was greeted elsewhere (the feed gallery reports it back). */
    fun onSaidHi() {
        saidHi.value = true
        // The owner's moments mark the greeting (hasSayHi), so their say-hi effects turn to chat, as the discover feed's do.
        feeds.value = feeds.value?.map { it.copy(userInfo = it.user.copy(hasSayHi = true)) }
    }

    /**
     * Greets the timeline's owner [userId], with the coordinates when a [location] is known. A
     * success is shown and recorded, a failure shown.
     */
    suspend fun sayHi(context: Context, userId: Long, location: Location?) {
        val result = callApiV2(
            null,
            SayHiContinuation(
                userId,
                null,
                location?.let { DoubleFormatter.formatDouble(it.latitude) },
                location?.let { DoubleFormatter.formatDouble(it.longitude) }
            )
        )
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(context, R.string.app_say_hi_success_tip)
            onSaidHi()
        }
        if (result is Result.Error) {
            showFailure(result.error, false)
        }
    }

    /** After a greeting sent from the timeline page: records it, as [onSaidHi] does. */
    fun refreshAfterSayHi() = onSaidHi()

    /** The delete confirmed in the timeline's dialog: same as [deleteFeed]. */
    fun deleteTimeline(feed: FeedsModel) = deleteFeed(feed)
}
