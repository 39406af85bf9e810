package app.userdetail

import app.list.EpoxyListFragment
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.widget.DoubleHitView

/** A feed photo's full-size address, as the gallery opens it. */
val PhotoInfo.bigUrl: String?
    get() = url

/** A feed photo's preview address (the full image when the server sent no thumbnail). */
val PhotoInfo.thumb: String?
    get() = thumbnail

/**
 * A copy of this feed with a new like count and like state (after a like/unlike); every other
 * field stays (FeedsModel.copy's mask 0x1CD keeps all but userInfo, thumbUpCount and
 * userIsThumbUp, which are passed).
 */
fun FeedsModel.copy(
    thumbUpCount: Long = this.thumbUpCount,
    userIsThumbUp: Boolean = this.userIsThumbUp,
): FeedsModel = FeedsModel.copy(this, userInfo, thumbUpCount, userIsThumbUp, 0x1CD)

/**
 * A list page's "load failed" state: the pull-to-refresh header and the load-more footer end
 * as failed (so the user can pull again), then [onShown] runs.
 */
fun EpoxyListFragment<*>.showFailure(onShown: () -> Unit) {
    refreshLayout?.run {
        finishRefresh(false)
        finishLoadMore(false)
    }
    onShown()
}

/** The gift hit's top icon, loaded by a [GiftIconBinder]. */
fun DoubleHitView.setUpTopIcon(binder: GiftIconBinder) = setUpTopIcon { binder.invoke(it) }

/** The gift hit's count text, written by a [BadgeCountUpdater]. */
fun DoubleHitView.setUpDoubleHitCountTimes(updater: BadgeCountUpdater) =
    setUpDoubleHitCountTimes { updater.invoke(it) }
