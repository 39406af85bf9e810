package app.coroutines

import app.api.ApiHelper
import kotlinx.coroutines.delay

/**
 * Suspends until the signed-in session id (ApiHelper.sidGetter) is there, checking every
 * [intervalMillis], at most [maxChecks] times; a call made after it without a session id then
 * fails as usual (LoginStateFailure).
 */
suspend fun waitForValidToken(intervalMillis: Long = 200L, maxChecks: Int = 50) {
    repeat(maxChecks) {
        if (!ApiHelper.sidGetter().isNullOrEmpty()) {
            return
        }
        delay(intervalMillis)
    }
}
