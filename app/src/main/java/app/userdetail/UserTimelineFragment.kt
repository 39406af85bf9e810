/*
 * Shows one user's feed list: the view model loads pages and publishes them through LiveData,
 * which the Epoxy controller renders while the empty view is toggled to match. The controller's
 * click handlers route into this fragment for liking, the photo gallery, greeting, chat and the
 * "more" menu, and are cleared again in onDestroyView. The gallery hands back like and greeting
 * results, which are written into the feeds LiveData so the list re-renders. Greetings reach the
 * view model's saidHi stream, which calls the host's hooks through notifySaidHi.
 */
package app.userdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.checkAuth
import cn.jalvatra.android.R
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.max
import app.list.EpoxyListFragment
import location.EasyLocation
import app.login.LoginManager
import navigation.modalRouter
import report.reportAction
import app.view2.ViewCache
import app.view2.ViewLookup
import widget.showPopWindowRelativeToAnchor

/**
 * 用户时间线Fragment
 * 基于列表基类实现，显示指定用户的所有动态
 */
open class UserTimelineFragment : EpoxyListFragment<DiscoverFeedController>(), ViewLookup {

  /**
   * Read on first use from the "user_id" argument; requireArguments throws if the fragment has no
   * arguments, and a missing key gives 0.
   */
  val userId: Long by lazy {
    requireArguments().getLong("user_id")
  }

  /**
   * Missing key means false; the value is passed to the controller on every data update.
   */
  private val showSayHiButton: Boolean by lazy {
    requireArguments().getBoolean("showSayHiBtn", false)
  }

  val viewModel: TimeLineViewModel by viewModels()

  override val layoutId: Int = R.layout.fragment_user_timeline

  lateinit var callback: () -> Unit

  var popup: PopupWindow? = null

  final override fun showEmptyView() {
    findView<LinearLayout?>(this, R.id.emptyView)?.visibility = View.VISIBLE
  }

  final override fun hideEmptyView() {
    findView<LinearLayout?>(this, R.id.emptyView)?.visibility = View.GONE
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Loading starts before the view exists; the result sits in the feeds LiveData until
    // onViewCreated observes it.
    viewModel.refresh(userId)
  }

  final override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    val emptyTextView = findView<TextView>(this, R.id.emptyTextView)
    emptyTextView.text = "TA还没有发布动态哦~"

    // Each emission replaces the controller's data and ends both the load-more and refresh
    // indicators; a null list counts as empty.
    viewModel.feeds.observe(viewLifecycleOwner, Observer { list ->
      controller.setData(list, showSayHiButton, emptyList<Any>())
      val isEmpty = list.isNullOrEmpty()
      refreshLayout?.run {
        finishLoadMore(true)
        finishRefresh()
      }
      if (isEmpty) {
        showEmptyView()
      } else {
        hideEmptyView()
      }
    })

    // Only a non-null failure reacts, and the empty view is hidden so it does not show together
    // with the failure view.
    viewModel.failure.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        // 加载失败提示
        showFailure {}
        hideEmptyView()
      }
    })

    // A greeting to the owner (from this tab or the feed gallery) is passed on to the host page.
    viewModel.saidHi.observe(viewLifecycleOwner, Observer {
      if (it == true) notifySaidHi()
    })

    // Pull-to-refresh is off and auto load-more is on; the list gets 64dp of bottom padding.
    refreshLayout?.run {
      setEnableAutoLoadMore(true)
      setEnableLoadMore(true)
      setEnableRefresh(false)
      setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(64f))
    }
  }

  final override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
    // This base-class hook requests the next page for the same owner.
    viewModel.loadMore(userId)
  }

  final override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
    // This hook reloads from the first page, in addition to the load started in onCreate.
    viewModel.refresh(userId)
  }

  /**
   * The handlers capture this fragment, so they are detached before the view goes away.
   */
  final override fun onDestroyView() {
    controller.apply {
      setThumbupClick(null)
      setImageClick(null)
      setUserAvatarClick(null)
      setOnSayHiClick(null)
      setOnChatClick(null)
      setOnMoreActionClick(null)
    }

    super.onDestroyView()
  }

  final override fun onPause() {
    // The "more" popup is closed and its reference dropped so it does not outlive the visible
    // page.
    popup?.dismiss()
    popup = null
    super.onPause()
  }

  override fun createController(context: Context): DiscoverFeedController {
    val controller = DiscoverFeedController(
      true
    )

    controller.setOnSayHiClick {
      sayHi(this.userId)
    }

    controller.setOnChatClick {
      // The owner id is copied before the coroutine launches.
      val userId = this.userId
      launchSafely {
        goChatAction(userId)
      }
    }

    controller.setThumbupClick { feedsModel, thumbUp ->
      launchSafely {
        viewModel.thumbUp(feedsModel, thumbUp)
      }
    }

    controller.setImageClick { feedsModel, position ->
      openGallery(feedsModel, position)
    }

    // Avatar taps are deliberately a no-op on a user's own timeline.
    controller.setUserAvatarClick {
    }

    controller.setOnMoreActionClick { feed, view ->
      moreAction(feed, view)
    }

    return controller
  }

  fun openGallery(feedsModel: FeedsModel, position: Int) {
    val openImageGallery = arrayListOf<String>()
    // A missing large URL becomes "", keeping urls as long as thumbnails so one index points into
    // both lists.
    openImageGallery.addAll(feedsModel.images?.map { it.bigUrl ?: "" } ?: emptyList())

    val imagesBundle = arrayListOf<String?>()
    imagesBundle.addAll(feedsModel.images?.map { it.thumb } ?: emptyList())

    // The gallery gets the author's id only if the viewer's gender differs and the author is
    // someone else; a same-gender or own post sends 0.
    val userId = if (LoginManager.gender != feedsModel.user.gender) {
      if (LoginManager.userId != feedsModel.user.userId) {
        feedsModel.user.userId // 从非本人的个人中心跳转
      } else {
        0L // 从本人的个人中心跳转
      }
    } else {
      0L
    }

    modalRouter().pushRouteWithCallback(
      "feedImageGallery", mapOf(
        "urls" to openImageGallery,
        "thumbnails" to imagesBundle,
        "index" to position,
        "userId" to userId,
        "thumbCount" to feedsModel.thumbUpCount,
        "feed_id" to feedsModel.feedId,
        "already_thumb_up" to feedsModel.userIsThumbUp,
        "can_start_chat" to feedsModel.user.canStartChat
      )
    ) f@{
      // A null result changes nothing; otherwise both pair members are cast to Boolean and a
      // different type throws.
      if (it == null) return@f
      val thumbUpState = it.first as Boolean
      val hasSayHi = it.second as Boolean

      // 更新TimeLine的缩略图点赞状态
      val oldFeeds = viewModel.feeds.value?.toMutableList() ?: mutableListOf()
      // Example: a moment with 5 likes, not liked, and a returned true gives 6 and liked; returned
      // false leaves 5. If it was liked and false comes back, 5 drops to 4, never below 0.
      oldFeeds.find { it.feedId == feedsModel.feedId }?.apply {
        val index = oldFeeds.indexOf(this)
        oldFeeds[index] = this.copy(
          // The gallery hands back its like state (also after a greeting, or a like taken back there): the count
          // moves only when that state differs from the moment's.
          thumbUpCount = if (thumbUpState == this.userIsThumbUp) this.thumbUpCount else if (thumbUpState) {
            this.thumbUpCount + 1
          } else {
            max(this.thumbUpCount - 1, 0L)
          }, userIsThumbUp = thumbUpState
        )
        // A new list is set so the feeds observer re-renders the controller.
        viewModel.feeds.setValue(oldFeeds.toList())
      }

      if (hasSayHi) {
        // A greeting made in the gallery is reported the same way as one made from this tab.
        viewModel.onSaidHi()
      }
    }
  }

  open fun moreAction(feed: FeedsModel, view: View) {
    launchSafely {
      // Compares the viewer with the timeline's owner, not with the moment's author.
      val isSelf = LoginManager.userId == userId

      if (isSelf) {
        // The popup is kept in the field so onPause can close it; tapping its content closes it
        // and starts the delete continuation for this moment.
        popup = view.context.showPopWindowRelativeToAnchor(
          view,
          R.layout.layout_anchor_feed_more_action,
          5,
          marginEnd = SizeUtils.dp2px(8f),
          marginTop = SizeUtils.dp2px(4f),
          focusable = true
        ) {
          setOnClickListener {
            popup?.dismiss()
            launchSafely { OnDeleteClickContinuation(this@UserTimelineFragment, feed) }
          }
        }
      } else {
        checkAuth(activity, 38) {
          // The report gets "" when the author has no nickname.
          val nickname = feed.user.nickname ?: ""
          val userId = feed.user.userId

          // 举报
          modalRouter().reportAction(nickname, userId)
        }
      }
    }
  }

  fun sayHi(userId: Long) {
    // Returns early when detached; the context is held for the location callback.
    val context = context ?: return
    launchSafely {
      checkAuth(activity, 40) {
        val message = getString(R.string.permission_location_match)
        // The greeting is sent only after a location arrives; without one nothing is sent.
        EasyLocation.getLocation(
          context,
          message,
          onLocation = { location ->
            launchSafely {
              viewModel.sayHi(context, userId, location)
            }
          }
        )
      }
    }
  }

  final override fun createRefreshFooter(): RefreshFooter {
    return ClassicsFooter(context)
  }

  /**
   * Lookups go through this cache, including the empty-view toggles.
   */
  val viewCache = ViewCache()

  final override fun <T : View?> findView(owner: ViewLookup, id: Int): T {
    return viewCache.findView(owner, id)
  }

  /** Opens the chat with [userId] (the timeline's owner). */
  fun goChat(userId: Long) {
    launchSafely {
      viewModel.startChat(userId)
    }
  }

  /** Likes ([thumbUp] true) or unlikes [feedsModel]. */
  fun thumbUp(feedsModel: FeedsModel, thumbUp: Boolean) {
    launchSafely {
      viewModel.thumbUp(feedsModel, thumbUp)
    }
  }

  /** Opens the feed's photos full screen at [position]. */
  fun openImageGallery(feedsModel: FeedsModel, position: Int) = openGallery(feedsModel, position)

  /** The feed's "more" button: delete for the owner, report for anyone else. */
  open fun showMoreActions(feed: FeedsModel, view: View) = moreAction(feed, view)

  /** Run after a greeting from this page succeeded (set by the host that wants to know). */
  var onRetryCallback: (() -> Unit)? = null

  /** Run once the owner was greeted from this tab (set by the pager that hosts the tab). */
  @JvmField
  var onSayHiClick: (() -> Unit)? = null

  /** Same hook under the name the profile page's pager sets on its feeds tab. */
  @JvmField
  var onActionClick: (() -> Unit)? = null

  private fun notifySaidHi() {
    // Either hook may be unset; each one that is set is called once per greeting.
    onSayHiClick?.invoke()
    onActionClick?.invoke()
  }

  companion object {
    /** The class-init marker under the name the Java pager adapters read (no flag set). */
    const val noneFlag = 0
  }
}
