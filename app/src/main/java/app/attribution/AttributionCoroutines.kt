package app.attribution

import android.content.Context
import app.upgrade.SplashPage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AttributionLauncher's task for the Huawei channel: waits up to [timeLimit] ms for the channel's
 * attribution token, then tells [callback] (an empty text when none came in time).
 * [completion] is the slot the caller fills with null; the coroutine is run by launch.
 */
class HuaweiAttributionCoroutine(
    private val callback: SplashPage.AttributionCallback,
    private val timeLimit: Long,
    private val context: Context,
    private val config: SplashPage.InitConfig,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.startHuaweiAttribution({ token -> callback.onAttribution(token.orEmpty()) }, timeLimit, context, {
            config.sessionId()
        })
    }
}

/** AttributionLauncher's task for every other channel: the app's own attribution, then [callback]. */
class AppAttributionInitCoroutine(
    private val callback: SplashPage.AttributionCallback,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appAttributionInit { token -> callback.onAttribution(token.orEmpty()) }
    }
}
