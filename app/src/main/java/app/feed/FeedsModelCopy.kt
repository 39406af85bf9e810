package app.feed

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.feed.FeedsModel

/**
 * A copy of the feed with its user, like count or liked mark replaced (as a data class's copy);
 * every other field is kept. The feed lists swap in such a copy when a like or a say-hi changes
 * one feed.
 */
fun FeedsModel.copy(
    userInfo: UserInfo = this.userInfo,
    thumbUpCount: Long = this.thumbUpCount,
    userIsThumbUp: Boolean = this.userIsThumbUp,
): FeedsModel = FeedsModel.copy(this, userInfo, thumbUpCount, userIsThumbUp, KEEP_OTHER_FIELDS)

/** The copy mask that keeps every field but userInfo, thumbUpCount and userIsThumbUp. */
private const val KEEP_OTHER_FIELDS = 0x1CD
