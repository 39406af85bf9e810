package app.route

import app.navigation.NavigationHost
import app.party.PartyOpenUtils
import app.result.Result
import app.ui.base.BaseRouterActivity
import app.userdetail.UserApi
import cn.jalvatra.android.features.detail.UserDetailResp
import pub.fury.network.http.Resp
import retrofit2.Call

// The call forms the hardened-URL handlers (HardenUrlUserHandler, HardenUrlPartyHandler) use.

/** The request for [userId]'s profile, as callApiV2 runs it with the session id. */
fun UserDetailCoroutine(userId: Long): suspend (sid: String) -> Call<Resp<UserDetailResp>> = { sid ->
    UserApi.getApi().getTitanDetail(sid, userId, "")
}

/** callApiV2 with the request under the name [execute]. */
suspend fun <T> callApiV2(
    check: ((Resp<T>) -> Boolean)?,
    execute: suspend (sid: String) -> Call<Resp<T>>
): Result<T> = app.api.callApiV2(check, execute)

/** The value of a success, null for an error. */
fun <T> Result<T>.valueOrNull(): T? = dataOrNull

/** Opens [route] with [args] on this router. */
fun NavigationHost.navigate(route: String, args: Map<String, Any>?) {
    navigate(route, args as Map<String, Any?>?)
}

/** Opens party [partyId] from [router] through [channel] ([messageId]: the invite it came from). */
suspend fun PartyOpenUtils.openParty(
    channel: NavigationHost,
    router: BaseRouterActivity,
    partyId: Long,
    messageId: Long?
) {
    openParty(channel, router as androidx.fragment.app.FragmentActivity?, partyId, messageId)
}
