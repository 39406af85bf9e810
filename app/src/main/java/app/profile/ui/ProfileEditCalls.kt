package app.profile.ui

import app.api.callApiV2
import app.navigation.NavigationHost
import app.result.Result
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import pub.fury.network.http.Resp
import retrofit2.Call

// The calls the profile editor's handlers make under their own names.

/**
 * Opens [destination] on top of this host's stack and suspends until it gives its result (null
 * when it closes without one). [payload] fills in the route's arguments.
 */
internal suspend fun <T> NavigationHost.navigateForResult(
    destination: String,
    payload: ((MutableMap<String, Any>) -> Any?)? = null
): T? = awaitRoute<T?>(destination, null, null, payload?.let { fill -> { args: MutableMap<String, Any> -> fill(args); Unit } })

/** [callApiV2] with the request under the name `call` (the form the tag and hobby saves write). */
internal suspend fun <T> callApiV2(
    check: ((Resp<T>) -> Boolean)? = null,
    call: suspend (sid: String) -> Call<Resp<T>>
): Result<T> = app.api.callApiV2(check, call)

/** Runs the voice signature refresh (the name the voice card's handler calls it by). */
internal suspend fun RefreshVoiceSloganJob2.invokeSuspend() = run()

/**
 * The audit state the profile editor's voice signature section works from (whether a recording may
 * be made or re-made, is under review or has passed).
 */
val AuthStatusInfo.status: AuthItemInfo? get() = voiceSlogan
