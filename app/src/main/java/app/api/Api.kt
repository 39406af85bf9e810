/*
 * Holds one shared Retrofit instance and builds service proxies from it, caching each proxy by
 * class name so repeated requests return the same object. The retrofit field must be assigned
 * first: createService throws if it is not, while awaitService suspends until it is.
 */
package app.api

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

object Api {
    val serviceCache = ConcurrentHashMap<String, Any>()
    var baseUrl: String? = null
    var hostNames: Array<String>? = null
    var userAgent: String? = null
    lateinit var retrofit: Retrofit

    fun <T> createService(cls: Class<T>): T {
        if (!Api::retrofit.isInitialized) {
            throw RuntimeException("init host first")
        }
        val cached = synchronized(serviceCache) {
            serviceCache[cls.name]
        }
        // A cached entry that is not an instance of cls is ignored and overwritten by a newly
        // created proxy.
        if (cached != null && cls.isInstance(cached)) {
            return cached as T
        }
        val service = retrofit.create(cls)
        synchronized(serviceCache) {
            serviceCache[cls.name] = service as Any
        }
        return service
    }

    suspend fun <T> awaitService(cls: Class<out T>): T {
        // Polls every 50 ms with no timeout, so it suspends until retrofit is assigned.
        while (!Api::retrofit.isInitialized) {
            delay(50L)
        }
        val cached = synchronized(serviceCache) {
            serviceCache[cls.name]
        }
        if (cached != null && cls.isInstance(cached)) {
            return cached as T
        }
        val service = retrofit.create(cls)
        synchronized(serviceCache) {
            serviceCache[cls.name] = service as Any
        }
        return service
    }


}
