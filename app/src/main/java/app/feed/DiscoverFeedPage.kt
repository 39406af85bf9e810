package app.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.navigation.ModalRouter
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import location.EasyLocation

/**
 * The moments feed of the discover tab ("dFeeds"): banners and feeds from [viewModel], pull to
 * refresh, load more, and the item clicks (photos, avatar, like, chat, say hi, banner).
 * Skins subclass it with their own layout, view model and controller.
 */
open class DiscoverFeedPage : EpoxyListFragment<DiscoverFeedController>(), ViewLookup {

    private val viewFinder = ViewCache()

    override fun <T : View> findView(owner: ViewLookup, id: Int): T {
        return viewFinder.findView(owner, id)
    }

    private val recommendViewModel by viewModels<DiscoverRecommendViewModel>()

    open val viewModel: DiscoverRecommendViewModel
        get() = recommendViewModel

    override fun createController(context: Context): DiscoverFeedController {
        return DiscoverFeedController().apply {
            imageClick = { feed, index -> onFeedImageClick(feed, index) }
            thumbupClick = { feed, liked -> launch { feedLikeClickCoroutine(this@DiscoverFeedPage, feed, liked) } }
            userAvatarClick = { onFeedAvatarClick(it) }
            onSayHiClick = { requestLocationMatch(it) }
            onChatClick = { launch { chatClickCoroutine(this@DiscoverFeedPage, it) } }
            onBannerClick = { launch { bannerClickCoroutine(it, this@DiscoverFeedPage) } }
        }
    }

    /** Hooks the page's own buttons; the base page has the new-feed entry, if its layout has one. */
    open fun initLayoutClick() {
        val entry = view?.findViewById<View>(R.id.create_new_feed) as? LinearLayout ?: return
        entry.setOnClickListener(ThrottledDiscoverClick(entry, entry, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initLayoutClick()
        viewModel.state.observe(viewLifecycleOwner) {
            controller?.setData(it.feeds, true, it.banners)
            finishLoading(this, it.feeds.isEmpty())
            // finishLoading ends only a refresh; a load-more's footer ends here (finishRefresh, finishLoadMore).
            withRefreshLayout(SmartRefreshConfigurer.INSTANCE)
        }
        // A refused load (its message shown by the view model) ends the refresh and the footer too; the moments stay.
        viewModel.failure.observe(viewLifecycleOwner) { if (it != null) withRefreshLayout(SmartRefreshConfigurer.INSTANCE) }
        viewModel.refresh()
    }

    override fun onSmartRefreshLayoutReady(smartRefreshLayout: SmartRefreshLayout) {
        viewModel.refresh()
    }

    override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        launch { viewModel.doRealRefresh(false) }
    }

    /** Opens the feed's photos full screen at [index]. */
    open fun onFeedImageClick(feed: FeedsModel, index: Int) {
        val urls = feed.images?.map { it.url } ?: emptyList()
        // The gallery hands back (its like state, greeted), as FeedImageGalleryPage publishes it and a timeline
        // reads it: a like state other than the row's joins the list.
        ModalRouter.getInstance().pushRouteWithCallback<Pair<*, *>?>(
            "feedImageGallery",
            mapOf(
                "urls" to ArrayList(urls),
                // GalleryFragment reads the previews beside the urls (one per photo).
                "thumbnails" to ArrayList(feed.images?.map { it.thumbnail } ?: emptyList()),
                "index" to index,
                // Gift/chat buttons only for another user of the other sex (0 hides them), as the timeline's gallery opener passes it.
                "userId" to if (LoginManager.gender != feed.userInfo.gender && LoginManager.userId != feed.userInfo.userId) feed.userInfo.userId else 0L,
                "thumbCount" to feed.thumbUpCount,
                "feed_id" to feed.feedId,
                "already_thumb_up" to feed.userIsThumbUp,
                "can_start_chat" to feed.userInfo.isCanStartChat,
            ),
            null,
            null
        ) { result ->
            val liked = result?.first as? Boolean ?: return@pushRouteWithCallback
            val feeds = viewModel.feeds.value?.toMutableList() ?: return@pushRouteWithCallback
            val at = feeds.indexOfFirst { it.feedId == feed.feedId }
            if (at < 0 || feeds[at].userIsThumbUp == liked) return@pushRouteWithCallback
            val shown = feeds[at]
            feeds[at] = shown.copy(userIsThumbUp = liked, thumbUpCount = if (liked) shown.thumbUpCount + 1 else maxOf(shown.thumbUpCount - 1, 0L))
            viewModel.feeds.value = feeds.toList()
        }
    }

    /** Opens the author's profile. */
    open fun onFeedAvatarClick(user: UserInfo) {
        ModalRouter.getInstance().pushRoute("user", mapOf("userInfo" to user), null, null)
    }

    /** Says hi to [user] with the current location (asking for it with the match rationale). */
    open fun requestLocationMatch(user: UserInfo) {
        val context = requireContext()
        EasyLocation.getLocation(context, getString(R.string.permission_location_match)) { location ->
            launch { sayHiJob(context, location, user) }
        }
    }
}
