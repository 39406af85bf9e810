/*
 * Turns a LikeData, the current user's id and a badge flag into an Epoxy list of user cards.
 * buildModels adds the liked users first, then, when asked, a recommendation header and the
 * recommended users. Every user goes through buildMatchItems, which picks a plain or a photo card.
 * Each card's click lambdas read the four callback fields only when a click fires, so callbacks
 * set after building still take effect.
 */
package cn.jalvatra.android.features.kingkong.local

import cn.jalvatra.android.api.user.UserInfo
import com.airbnb.epoxy.Typed3EpoxyController
import app.local.LikeData
import app.home.models.MatchEpoxyModel
import app.home.models.MatchWithPhotoEpoxyModel2
import app.home.models.RecommendForYouEpoxyModel
import app.permission.AppUiUtils
import app.local.greeted
import app.local.isVerified

class LocalLikeController : Typed3EpoxyController<LikeData?, Long?, Boolean?>() {

    /**
     * A null callback makes the matching click do nothing.
     */
    var onChatClick: ((UserInfo) -> Unit)? = null
    /**
     * The Boolean is isRecommend: true for users taken from recommendUsers.
     */
    var onSayHiClick: ((UserInfo, Boolean) -> Unit)? = null
    var onItemClick: ((UserInfo, Boolean) -> Unit)? = null
    var onVoiceClick: ((UserInfo) -> Unit)? = null

    /**
     * Null data adds no models. A null currentUserId becomes 0L and a null showBadges becomes
     * false before they are passed on.
     */
    override fun buildModels(data: LikeData?, currentUserId: Long?, showBadges: Boolean?) {
        val likeUsers = data?.likeUsers
        val recommendUsers = data?.recommendUsers
        val shouldShowRecommendData = data?.shouldShowRecommendData

        likeUsers?.forEachIndexed { index, like ->
            buildMatchItems(index, like, false, currentUserId ?: 0L, showBadges ?: false)
        }
        // The header and the recommended users appear only when shouldShowRecommendData is exactly
        // true and recommendUsers is non-null and non-empty. A null flag counts as false.
        if (shouldShowRecommendData == true && (recommendUsers?.size
                ?: 0) > 0
        ) {
            RecommendForYouEpoxyModel()
                .setForYouId()
                .addTo(this@LocalLikeController)

            // Indexes restart at 0 here. The "recommend_" prefix in buildMatchItems keeps ids
            // apart, e.g. "0" for the first liked user and "recommend_0" for the first recommended
            // one.
            recommendUsers?.forEachIndexed { index, recommend ->
                buildMatchItems(index, recommend, true, currentUserId ?: 0L, showBadges ?: false)
            }
        }
    }

    private fun buildMatchItems(
        index: Int,
        like: UserInfo,
        isRecommend: Boolean = false,
        currentUserId: Long = 0L,
        showBadges: Boolean,
    ) {
        // Users without photos get the plain card, the others the photo card
        if (like.photos?.isEmpty() != false) {
            // The greeted flag shows either the say-hi action or the chat action, never both.
            // Badges appear only when the user has them and showBadges is true.
            MatchEpoxyModel()
                .id("${if (isRecommend) "recommend_" else ""}$index")
                .uid(like.uid)
                .avatar(like.avatar ?: "")
                .nickname(like.nickname ?: "")
                .online(like.isOnline)
                .male(like.gender == 1)
                .summary(AppUiUtils.buildUserSummary(like))
                .showSayHi(!like.greeted)
                .showChat(like.greeted)
                .location(like.location ?: "")
                .vip(like.isVip)
                .verified(like.isVerified)
                .age(like.age)
                .current(like.uid == currentUserId)
                .charmBadge(like.hasCharmBadge && showBadges)
                .wealthBadge(like.hasWealthBadge && showBadges)
                .showActions(true)
                .chatClick { onChatClick?.invoke(like) }
                .sayHiClick { onSayHiClick?.invoke(like, isRecommend) }
                .itemClick { onItemClick?.invoke(like, isRecommend) }
                .voiceClick { onVoiceClick?.invoke(like) }
                .apply { voiceDuration = like.voiceDuration }
                .addTo(this)
        } else {
            // The !! cannot fail, because this branch runs only when photos is non-null and
            // non-empty. Only each photo's url reaches the card.
            MatchWithPhotoEpoxyModel2()
                .id("${if (isRecommend) "recommend_" else ""}$index")
                .uid(like.uid)
                .avatar(like.avatar ?: "")
                .nickname(like.nickname ?: "")
                .online(like.isOnline)
                .male(like.gender == 1)
                .summary(AppUiUtils.buildUserSummary(like))
                .showSayHi(!like.greeted)
                .showChat(like.greeted)
                .location(like.location ?: "")
                .vip(like.isVip)
                .verified(like.isVerified)
                .age(like.age)
                .current(like.uid == currentUserId)
                .photos(like.photos!!.map { it.url })
                .charmBadge(like.hasCharmBadge && showBadges)
                .wealthBadge(like.hasWealthBadge && showBadges)
                .showActions(true)
                .chatClick { onChatClick?.invoke(like) }
                .sayHiClick { onSayHiClick?.invoke(like, isRecommend) }
                .itemClick { onItemClick?.invoke(like, isRecommend) }
                .voiceClick { onVoiceClick?.invoke(like) }
                .apply { voiceDuration = like.voiceDuration }
                .addTo(this)
        }
    }
}
