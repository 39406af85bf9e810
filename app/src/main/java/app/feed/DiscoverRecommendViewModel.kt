/*
 * Holds a paged list of feed models for a discover screen and merges it with the shared feed ad
 * banners into one observable state. Loads go through doRealRefresh. It fetches the page after
 * pageIndex through the overridable fetchFeeds, replaces or extends the list, and records either
 * the page the server returned or a failure. changeToSayStatus rewrites the loaded entries for one
 * user.
 */
package app.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import app.route.AppUIConfig
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.features.kingkong.feed.FeedsResp
import kotlinx.coroutines.launch
import location.addAllNoDuplicated
import location.combineLiveData
import location.showFailure
import pub.fury.meta.Failure

open class DiscoverRecommendViewModel : ViewModel() {

    /**
     * Holds the last page number the server returned. It is 0 before any load, so the first fetch
     * asks for page 1; if the server then answers page 1, the next load asks for page 2.
     */
    var pageIndex = 0

    val feeds = MutableLiveData<List<FeedsModel>>()

    /**
     * Re-emits a Data whenever either feeds or the ad banners change, and Combiner turns a missing
     * list into an empty one.
     */
    val state = combineLiveData(feeds, AppUIConfig.feedAds, Combiner)
    val failure = MutableLiveData<Failure>()

    suspend fun doRealRefresh(pullToRefresh: Boolean) {
        when (val result = fetchFeeds(pageIndex + 1)) {
            is Result.Success -> {
                // Pull-to-refresh starts from an empty list so the new page replaces the old one.
                // Otherwise the current list is copied and the new page is merged into it, keyed
                // by feedId through ModelKeySelector.
                val oldData = if (pullToRefresh) mutableListOf() else feeds.value?.toMutableList() ?: mutableListOf()
                addAllNoDuplicated(oldData, result.value.feedsList ?: emptyList(), ModelKeySelector)
                feeds.value = oldData.toList()
                // A successful load clears any earlier error, so failure observers see null.
                failure.value = null
                // The next load asks for the page after the one the server answered.
                pageIndex = result.value.page
            }

            is Result.Error -> {
                // On error, the list and pageIndex stay unchanged, so the next load asks for the
                // same page again.
                val value = result.error
                failure.value = value
                value.showFailure()
            }
        }
    }

    private object ModelKeySelector : (FeedsModel) -> Any? {
        override fun invoke(model: FeedsModel) = model.feedId
    }

    /**
     * Open so a subclass can supply another source; the default calls listFeeds through callApiV2,
     * which hands the outcome back as a Result.
     */
    open suspend fun fetchFeeds(pageIndex: Int): Result<FeedsResp> {
        return callApiV2 {
            FeedsApi.getApi().listFeeds(it, pageIndex)
        }
    }

    /**
     * Copies the userInfo of the first feed from userId with hasSayHi set to true. It then gives
     * every feed from that user this single copy and publishes the new list; nothing changes when
     * no feed matches.
     */
    fun changeToSayStatus(userId: Long) {
        viewModelScope.launch {
            val mutableList = feeds.value?.toMutableList() ?: mutableListOf()
            mutableList.firstOrNull { it.userInfo.userId == userId }?.let {
                it.userInfo?.let {
                    val userInfo = it.copy(hasSayHi = true)
                    feeds.value = mutableList.map { model ->
                        if (model.userInfo.userId == userId) {
                            model.copy(userInfo = userInfo)
                        } else {
                            model
                        }
                    }
                }
            }
        }
    }

    /** Marks [userId]'s feeds as greeted. */
    fun markSayHiSent(userId: Long) = changeToSayStatus(userId)

    fun refresh() {
        viewModelScope.launch {
            // Reset before loading, so doRealRefresh asks for page 1 and, with pullToRefresh true,
            // drops the old list.
            pageIndex = 0
            doRealRefresh(true)
        }
    }

    data class Data(val banners: List<AdsItem>, val feeds: List<FeedsModel>)

    object Combiner : (List<FeedsModel>?, List<AdsItem>?) -> Data {
        override fun invoke(feeds: List<FeedsModel>?, banners: List<AdsItem>?) =
            Data(banners ?: emptyList(), feeds ?: emptyList())
    }
}
