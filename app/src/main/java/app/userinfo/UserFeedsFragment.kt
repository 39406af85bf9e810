/*
 * Builds the feed list for a user's profile timeline on top of UserTimelineFragment.
 * createController connects a FeedController's click callbacks to the inherited sayHi, goChat,
 * thumbUp and openImageGallery actions. newInstance packs the user id and two flags into the
 * arguments Bundle, and canShowMore later reads one of them back to decide whether the more-action
 * menu may open.
 */
package app.userinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import app.auth.checkAuth
import app.dialog.showMoreAction
import app.navigation.ModalRouter
import app.userdetail.UserTimelineFragment
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import cn.jalvatra.android.theme.kingkong.feed.FeedController
import scope.task.launch

class UserFeedsFragment : UserTimelineFragment() {

    private val layoutRes: Int
        get() = 2131558980

    /**
     * Read once, on first use. If the Bundle or the key is missing it falls back to true, so a
     * fragment built without newInstance still allows the menu.
     */
    private val canShowMore by lazy { arguments?.getBoolean("canShowMore") ?: true }

    override fun createController(context: Context): DiscoverFeedController {
        val controller = FeedController()
        controller.setOnSayHiClick { sayHi(this.userId) }
        controller.setOnChatClick { goChat(this.userId) }
        controller.setThumbupClick { feedsModel, liked -> thumbUp(feedsModel, liked) }
        controller.setImageClick { item, index -> openImageGallery(item, index) }
        // Avatar taps get an empty handler, so they do nothing on this timeline.
        controller.setUserAvatarClick { }
        // When canShowMore is false the tap returns early and no menu opens.
        controller.setOnMoreActionClick { feed, view ->
            if (!canShowMore) return@setOnMoreActionClick
            showMoreActions(feed, view)
        }
        return controller
    }

    override fun showMoreActions(feed: FeedsModel, view: View) {
        launch {
            // The menu is shown only from inside checkAuth's callback. A null user name is passed
            // as an empty string.
            activity.checkAuth(38) {
                val user = feed
                showMoreAction(ModalRouter.instance, user.userInfo.userName ?: "", user.userInfo.userId)
            }
        }
    }

    override val layoutId: Int get() = layoutRes

    companion object {
        /** The feeds tab's position in the profile page's pager. */
        const val feedsIndex = 1

        fun newInstance(
            userId: Long,
            showSayHiBtn: Boolean,
            canShowMore: Boolean
        ): UserFeedsFragment {
            return UserFeedsFragment().also {
                // Any arguments already on the fragment are reused and extended rather than
                // replaced, so keys set earlier survive.
                val args = it.arguments ?: Bundle()
                args.putLong("user_id", userId)
                args.putBoolean("showSayHiBtn", showSayHiBtn)
                args.putBoolean("canShowMore", canShowMore)
                it.arguments = args
            }
        }
    }

    /** The factory under the name the Java pager adapters call it by. */
    object Factory {
        @JvmStatic
        fun newInstance(userId: Long, showSayHiBtn: Boolean, canShowMore: Boolean): UserFeedsFragment =
            Companion.newInstance(userId, showSayHiBtn, canShowMore)
    }
}
