/*
 * Runs a suspend loop that authenticates the client connection once both the connection and the
 * app login are in place, polling every second until they are. An AuthFailure stops further tries
 * through onReAuthorizationInvalidate. A success reports the user id and launches two follow-up
 * jobs on clientManager, while other failures retry after half a second. The loop also ends when
 * the scope is no longer active or the client is already logged in.
 */
package im.client

import android.util.Log
import app.net.NetworkListener
import com.google.gson.internal.g_2
import app.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pub.fury.blast.error.AuthFailure
import pub.fury.im.define.SidEmptyFailure

class AuthScheduleJob(
    private val scope: CoroutineScope,
    private val clientManager: ClientManager
) {

    suspend fun run() {
        // The counter starts at 1 and the loop runs while it is below 3, so at most two retryable
        // failures occur. Waits for connection or login do not count, so those can poll until the
        // scope is cancelled.
        var retryCounter = 1

        // Counts every pass, waiting or not, and is used only to log every hundredth pass.
        var loopInSeconds = 0

        while (retryCounter < 3) {
            if (++loopInSeconds % 100 == 0 && g_2.e) {
                Log.w("NET/IM/TCP/CM", "auth job running. $loopInSeconds")
            }
            // suspendable job shall check if canceled.
            if (!scope.isActive) {
                return
            }

            if (!clientManager.isConnected()) {
                delay(1000L)
                continue
            }

            if (clientManager.isLoggedIn()) {
                if (g_2.b) {
                    Log.d("NET/IM/TCP/CM", "already authorized")
                }
                return
            }

            if (!AppContainer.app.isLoggedIn()) {
                delay(1000L)
                continue
            }

            // coroutineScope suspends until AuthCoroutine and any children finish. A null failure
            // with a null userId falls to the last branch and is retried.
            val (failure, userId) = coroutineScope { AuthCoroutine(clientManager)() }.toPair()
            if (failure != null) {
                if (failure !is SidEmptyFailure && g_2.c) {
                    Log.i("NET/IM/TCP/CM", failure.message ?: "auth failed at scheduleAuth [$retryCounter]")
                }
                if (failure is AuthFailure) {
                    // if arrived here,
                    // it means auth failure,
                    // do not try auth anymore
                    clientManager.onReAuthorizationInvalidate()
                    return
                } else {
                    // else try delay & move to try again.
                    delay(500L)
                    ++retryCounter
                }
            } else if (userId != null) {
                if (g_2.c) {
                    Log.i("NET/IM/TCP/CM", "auth done userId = $userId [$retryCounter]")
                }
                NetworkListener.current.onAuthed(userId)
                // Both launched jobs call onAuthorized first. One then sends a sync request with
                // no callback, the other runs AuthCompleteCoroutine, and neither is awaited before
                // returning.
                clientManager.launch {
                    clientManager.onAuthorized()
                    clientManager.request(SyncRequest().toRequest(), callback = null)
                }
                clientManager.launch {
                    clientManager.onAuthorized()
                    AuthCompleteCoroutine(clientManager).execute()
                }
                return
            } else {
                if (g_2.c) {
                    Log.i("NET/IM/TCP/CM", "auth failed, userId empty")
                }
                // else try delay & move to try again.
                delay(500L)
                ++retryCounter
            }
        }

        if (g_2.e) {
            Log.w(
                "NET/IM/TCP/CM",
                "try auth done, state: connect[${clientManager.isConnected()}] login[${AppContainer.app.isLoggedIn()}] auth[${clientManager.isLoggedIn()}]"
            )
        }
    }

}
