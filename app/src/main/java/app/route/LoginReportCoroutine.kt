/*
 * Sends a realtime "login" analytics event, with loginMethod as "login_method".
 */
package app.route

import analytics.Analytics

suspend fun loginReportCoroutine(loginMethod: String) {
    Analytics.realtimeEventLazyUID(
        name = "login",
    ) {
        set("login_method", loginMethod)
    }
}
