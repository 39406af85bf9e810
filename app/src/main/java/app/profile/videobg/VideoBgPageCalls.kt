package app.profile.videobg

import app.navigation.NavigationHost
import cn.jalvatra.android.features.kingkong.me.VideoAuthInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import cn.jalvatra.android.features.kingkong.me.VideoAuthContent
import app.ui.base.BaseWindowFragment
import scope.task.CoroutineScopes
import pub.fury.network.http.Resp
import retrofit2.Call

// The calls the video background pages make, under the names they use.

/** Closes this page without a result. */
fun BaseWindowFragment.requestCloseSelf() = publishResult(null)

/** Hands [result] back to the screen that opened this page and closes it. */
fun BaseWindowFragment.updateResult(result: Any?) = publishResult(result)

/** Pushes [destination]; [callback] gets whatever the route hands back (null when closed). */
fun NavigationHost.openForResult(destination: String, callback: (Any?) -> Unit) =
    pushRouteWithCallback<Any?>(destination, null, null, null) { callback(it) }

/** [VideoBgApi.setVideoBackground] with the argument names the page passes (no path: sent empty). */
fun VideoBgApi.setVideoBackground(
    authorization: String,
    path: String?,
    videoDuration: Int,
    videoWidth: Int,
    videoHeight: Int
): Call<Resp<Unit>> = setVideoBackground(authorization, path.orEmpty(), videoDuration, videoWidth, videoHeight)

/** The page's own task scope (its delayed work ends with the page). */
val BaseWindowFragment.contextLauncher: CoroutineScopes get() = this

/** The service, under the name the video background page asks for it by. */
suspend fun VideoBgApi.ApiHolder.api(): VideoBgApi = getApi()

/** The submitted video of this audit, read from its JSON content; null when there is none. */
fun VideoAuthInfo.getAuditState(): VideoAuthContent? {
    val json = content
    if (json.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(json, VideoAuthContent::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}
