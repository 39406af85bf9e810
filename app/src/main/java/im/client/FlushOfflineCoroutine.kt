/*
 * Drains requests queued while offline, resending each in a child coroutine and passing its result
 * to the stored callback.
 */
package im.client

import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ClientManager.flushOfflineRequests() = coroutineScope {
    if (pendingQueue.isEmpty()) return@coroutineScope
    while (pendingQueue.isNotEmpty()) {
        val offlineRequest = pendingQueue.removeFirst()
        val request = offlineRequest.request
        if (com.google.gson.internal.g_2.c) Log.i("NET/IM/CM", "flush offline requests. ${request.toLogString()}")

        delay(10)
        // Each send runs concurrently; coroutineScope returns only after every launched send
        // completes.
        launch {
            val result = this@flushOfflineRequests.request(request)
            offlineRequest.callback?.invoke(result)
        }
    }
}
