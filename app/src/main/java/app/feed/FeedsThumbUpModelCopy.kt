package app.feed

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpModel

/** The user who liked, under the name the like list's handlers read. */
val FeedsThumbUpModel.user: UserInfo
    get() = userInfo

/** A copy of the like entry with its user replaced (as a data class's copy). */
fun FeedsThumbUpModel.copy(user: UserInfo = this.userInfo): FeedsThumbUpModel =
    FeedsThumbUpModel.copyWithUserInfo(this, user)
