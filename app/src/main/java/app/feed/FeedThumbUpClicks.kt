package app.feed

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.feed.FeedThumbUpController

/**
 * The item click as the thumb-up page passes it: its [UserInfoCallback] (a raw Function1 over
 * UserInfo) runs with the tapped user.
 */
fun FeedThumbUpController.setOnItemClick(onItemClick: UserInfoCallback) =
    setOnItemClick { user: UserInfo -> onItemClick.invoke(user); Unit }
