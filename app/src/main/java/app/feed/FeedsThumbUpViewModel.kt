package app.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpModel
import pub.fury.meta.Failure

/**
 * The list of users who liked my moments, loaded a page at a time by [feedsRefreshCoroutine].
 */
class FeedsThumbUpViewModel : ViewModel() {

    val feeds = MutableLiveData<List<FeedsThumbUpModel>>()

    /** The same list, as the follow task updates it. */
    val thumbUps: MutableLiveData<List<FeedsThumbUpModel>>
        get() = feeds

    /** The last load's failure; null once a load succeeds. */
    val state = MutableLiveData<Failure?>()

    /** The same failure, as the page observes it. */
    val failure: MutableLiveData<Failure?>
        get() = state

    /** The last page loaded; 0 before the first. */
    var page = 0

    /** The same page number, as the page resets it. */
    var pageIndex: Int
        get() = page
        set(value) {
            page = value
        }

    /** Loads the next page; [refresh] replaces the list instead of appending to it. */
    suspend fun launchMoreRequest(refresh: Boolean) = feedsRefreshCoroutine(this, refresh)
}
