package app.ids

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Google advertising id, looked up once: AdIdFetcher asks Play services on an IO thread and
 * AdIdEmitter stores its answer here and resumes the caller.
 */
object AdIdCache {
    @JvmField
    @Volatile
    var cached: AdIdResponse? = null

    suspend fun fetchAdId(context: Context): AdIdResponse =
        cached ?: suspendCancellableCoroutine { continuation ->
            @Suppress("UNCHECKED_CAST")
            val emitter = AdIdEmitter(continuation) as Function2<String, Boolean, Unit>
            @Suppress("UNCHECKED_CAST")
            val fetcher = AdIdFetcher(context, emitter, null) as suspend CoroutineScope.() -> Unit
            CoroutineScope(Dispatchers.IO).launch(block = fetcher)
        }
}
