package app.local

import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.api.user.UserInfo

/**
 * The names the Local tab's view models and controllers read on the list pages and users.
 */

/** A page that brings no users is the last one: paging stops advancing there. */
val CityUserInfoPageResp.isEnd: Boolean
    get() = users.isNullOrEmpty()

/** The same as isEnd, as the same-city list reads it. */
val CityUserInfoPageResp.end: Boolean
    get() = isEnd

/** The users of the page. */
val CityUserInfoPageResp.list: List<UserInfo>?
    get() = users

/** The page number to continue from: the number of this page. */
val CityUserInfoPageResp.next: Int
    get() = page

/** Whether the caller has already greeted (said hi to) this user. */
val UserInfo.greeted: Boolean
    get() = hasSayHi

/** Whether the user passed the real-person verification. */
val UserInfo.isVerified: Boolean
    get() = isRealVerified

/**
 * A copy after the like page greeted this user: [hasLiked] becomes the greeted state. [isMe]
 * (whether the entry is the caller's own) is not stored: UserInfo keeps no such flag, the list
 * compares user ids with the current user when it builds.
 */
@Suppress("UNUSED_PARAMETER")
fun UserInfo.copy(isMe: Boolean, hasLiked: Boolean): UserInfo = copy(hasSayHi = hasLiked)

/** A copy marked as greeted ([flagged]) after a say-hi from the same-city list. */
fun UserInfo.copy(flagged: Boolean): UserInfo = copy(hasSayHi = flagged)
