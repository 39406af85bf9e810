package cn.jalvatra.android.features.kingkong.me.relationship

import android.content.Context
import android.location.Location
import app.navigation.NavigationHost
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.relationship.WhoLikeMeGotoChat
import app.relationship.WhoLikeMeSayHi
import app.relationship.checkUserInfo as openUserInfo
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import location.EasyLocation
import scope.task.LaunchScope

// The forms in which WhoLikeMeListPage calls the relationship jobs and the shared helpers.

/** Starts a chat with [user] (VIP charge first when props are off). */
suspend fun gotoChat(page: WhoLikeMeListPage, user: UserInfo) = WhoLikeMeGotoChat(page, user)

/** Opens the profile of [userInfo]. */
suspend fun LaunchScope.checkUserInfo(page: WhoLikeMeListPage, userInfo: UserInfo?) =
    openUserInfo(page, userInfo)

/** Says hi to [user] from [location]. */
suspend fun sayHi(context: Context, location: Location?, user: UserInfo, page: WhoLikeMeListPage) =
    WhoLikeMeSayHi(page, user, location, context)

/** [EasyLocation.getLocation] with the refusal message and the answer under the page's names. */
fun EasyLocation.getLocation(context: Context, failureMessage: String, success: (Location?) -> Unit) =
    getLocation(context, reason = failureMessage, onLocation = success)

/** [PayMgr.runSendMessage] with the host passed as `router`. */
suspend fun PayMgr.runSendMessage(
    context: Context,
    router: NavigationHost,
    entry: ChargeEntry,
    userId: Long?
): Result<Boolean> = runSendMessage(context, navHost = router, entry = entry, userId = userId)
