package app.local

import cn.jalvatra.android.api.user.UserInfo

/**
 * State of the "like" page (LikeViewModel.listState): the users who liked me, and the recommended
 * users shown under them when a page comes back shorter than its limit.
 */
data class LikeData(
    @JvmField val likeUsers: List<UserInfo>? = null,
    @JvmField val recommendUsers: List<UserInfo>? = null,
    @JvmField val shouldShowRecommendData: Boolean = false,
)
