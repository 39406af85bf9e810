package app.launcher

import app.navigation.RouteCalls

/**
 * The args of the real-person check the login flow opens for an active account: the page is
 * pushed with canGoBack false (PushCanGoBackInitializer), so only finishing or cancelling it ends it.
 */
val RealPersonAuthRequest: MutableMap<String, Any>.() -> Unit = PushCanGoBackInitializer.INSTANCE::invoke

/** navigateForResult with its args builder named [extra], as the launcher's login steps call it. */
suspend fun <T> RouteCalls.navigateForResult(destination: String, extra: (MutableMap<String, Any>.() -> Unit)?): T? =
    navigateForResult(destination, payload = extra)
