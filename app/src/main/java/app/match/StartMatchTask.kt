/*
 * Runs a repeating match loop that sends one "enter" scene report and reads a location pair once,
 * then requests match users until the scope is cancelled or matching stops. Before each request it
 * waits while CallState refuses calls and backs off by a delay that grows with
 * BgMatchHolder.sceneIdCounter. The loop counts each response in requestIdCounter. A failed match
 * raises sceneIdCounter, and a successful one resets it to 1. Any API error stops matching on the
 * main thread and ends the loop, as does passing matchLimit while onStopCallback is set.
 */
package app.match

import android.util.Log
import app.api.callApiV2
import app.call.CallState
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.features.match.MatchUserResp
import com.google.gson.internal.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import location.EasyLocation
import location.showToast
import pub.fury.blast.error.ApiFailure
import kotlin.random.Random

class StartMatchTask(
        private val activity: MainActivity,
        private val errorCode: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        scope.ensureActive()
        // When the consecutive failed count is 1, the loop waits one extra second before starting.
        if (BgMatchHolder.sceneIdCounter.get() == 1) {
            delay(1000)
        }
        // This launches in its own Default scope, so the report neither delays the loop nor is
        // cancelled with the caller's scope.
        CoroutineScope(Dispatchers.Default).launch {
            ReportSceneInTask(scene = "enter")()
        }
        // This suspends until LocationPairLambda resumes it, and the two strings are later sent as
        // lon and lat.
        val (result, secondResult) = suspendCancellableCoroutine<Pair<String, String>> {
            EasyLocation.getLocation(activity, "", LocationPairLambda(it), 60)
        }
        while (scope.isActive) {
            // Going past matchLimit stops the loop only when onStopCallback is set; otherwise
            // matching continues.
            if (BgMatchHolder.sceneIdCounter.get() > BgMatchHolder.matchLimit) {
                if (BgMatchHolder.onStopCallback != null) {
                    withContext(Dispatchers.Main) {
                        BgMatchHolder.onStopCallback?.invoke()
                        BgMatchHolder.stopMatch()
                    }
                    break
                }
            }

            // While CallState refuses calls, the loop polls once a second and skips both the
            // backoff and the request.
            if (!CallState.instance.canAcceptCall()) {
                delay(1000)
                continue
            }

            if (BgMatchHolder.stopRequested.get()) {
                delay(8000)
            } else {
                // Back off in proportion to the consecutive failed count, with some jitter
                val base = BgMatchHolder.sceneIdCounter.get() * 5L
                // For example, a count of 3 gives a base of 15, so the wait is random within
                // [13000, 17000) ms.
                delay(Random.nextLong((base - 2) * 1000, (base + 2) * 1000))
            }

            scope.ensureActive()
            // This is checked again because call state can change during the long wait.
            if (!CallState.instance.canAcceptCall()) {
                delay(1000)
                continue
            }

            val triedCount = BgMatchHolder.requestIdCounter.get()
            val session = BgMatchHolder.matchSessionId
            val (exception, success) = callApiV2(null) {
                callService {
                    CallRecordHolder(
                            match_record_id = triedCount,
                            lon = result,
                            lat = secondResult,
                            match_session = session,
                            exclude_uid = null
                    )().getResp<MatchUserResp>()
                }
            }.toPair()

            if (exception != null) {
                when (exception) {
                    is ApiFailure -> {
                        // Code 60501 reports the task's errorCode to matchWatcher and stops
                        // without showing a toast.
                        if (exception.code == 60501) {
                            withContext(Dispatchers.Main) {
                                BgMatchHolder.matchWatcher?.accept(errorCode)
                                BgMatchHolder.stopMatch()
                            }
                            break
                        }
                    }
                    else -> {}
                }
                // Any other failure shows its message, dismisses matchReceiver and stops matching.
                exception.message.showToast(false)
                withContext(Dispatchers.Main) {
                    BgMatchHolder.matchReceiver?.dismiss()
                    BgMatchHolder.stopMatch()
                }
                break
            }

            if (g_2.b) {
                Log.d(
                        "BgMatchHolder",
                        "match tried count -> ${BgMatchHolder.requestIdCounter.get()} consecutive failed count -> ${BgMatchHolder.sceneIdCounter.get()}"
                )
            }

            if (success != null) {
                BgMatchHolder.requestIdCounter.incrementAndGet()
                // A failed match raises the count, which lengthens the next backoff by about five
                // seconds.
                if (success.isMatchFailed()) {
                    BgMatchHolder.sceneIdCounter.incrementAndGet()
                    continue
                }
                // A successful match resets the backoff to its shortest level and pauses five
                // seconds before the next request.
                BgMatchHolder.sceneIdCounter.set(1)
                delay(5000)
            }
        }
    }
}
