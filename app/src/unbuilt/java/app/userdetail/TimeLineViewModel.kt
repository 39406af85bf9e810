package app.userdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.features.kingkong.feed.FeedsResp
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

class TimeLineViewModel : ViewModel() {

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


}
