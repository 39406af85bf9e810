@file:JvmName("RouteHelperKt")

package app.route

import android.net.Uri
import app.auth.checkAuth
import app.login.LoginManager
import app.navigation.NavigationHost
import app.ui.base.BaseRouterActivity
import app.webpage.UrlUtils

/**
 * Opens what a route link from the server names (menus, banners, ads, notices, LED broadcasts,
 * web pages): an https link opens the "web" page (with "[sid]" filled in); the links that need a
 * lookup or a check first (user, party, voice match, video match) are handled by dealHardenUrl;
 * any other link is a route path with query arguments. A link that cannot be opened shows
 * "page404".
 */
suspend fun dispatchRoute(route: String, router: NavigationHost, navigator: BaseRouterActivity?) {
    if (route.isBlank()) return
    try {
        if (route.startsWith("https://") || route.startsWith("http://")) {
            router.pushRoute(
                "web",
                mapOf("url" to route.replace("[sid]", LoginManager.sessionId.orEmpty()), "debug" to false),
                null,
                null,
            )
            return
        }
        val uri = Uri.parse(route)
        if (navigator != null && dealHardenUrl(navigator, uri, router)) return
        tryNavToOr404(router, uri)
    } catch (e: Exception) {
        router.pushRoute("page404", null, null, null)
    }
}

/**
 * Navigates to the link's path with its query as arguments; an unknown route shows "page404".
 */
suspend fun tryNavToOr404(navigator: NavigationHost, uri: Uri) {
    val path = uri.path.orEmpty()
    try {
        navigator.pushRoute(path, navigator.resolveArgs(path, UrlUtils.parseParams(uri.query)), null, null)
    } catch (e: Exception) {
        navigator.pushRoute("page404", null, null, null)
    }
}

/**
 * The links whose target needs work before it can open. Returns false for any other link.
 */
suspend fun dealHardenUrl(activity: BaseRouterActivity, uri: Uri, route: NavigationHost): Boolean {
    val params = UrlUtils.parseParams(uri.query)
    when (uri.path.orEmpty().trimStart('/')) {
        "user" -> {
            if (params["userId"] == null) return false
            HardenUrlUserHandler(uri.query.orEmpty(), route).handle()
        }
        "sessionParty" -> when {
            params["party_id"] != null -> HardenUrlPartyHandler(uri.query.orEmpty(), route, activity).handle()
            params["partyId"] != null && params["msgId"] != null -> navToPartySession(uri.toString(), route, activity)
            else -> return false
        }
        "lorsaFen" -> navToLorsaFen(activity, route)
        "videoMatch" -> navToVideoMatch(activity, route)
        else -> return false
    }
    return true
}

/** Voice match opens only when the account may use it (function 22). */
suspend fun navToLorsaFen(activity: BaseRouterActivity, navigator: NavigationHost) {
    @Suppress("UNCHECKED_CAST")
    checkAuth(activity, 22, NavToLorsaFenAction(navigator, null) as suspend () -> Unit)
}

/** Video match opens only when the account may use it (function 23). */
suspend fun navToVideoMatch(activity: BaseRouterActivity, navigator: NavigationHost) {
    @Suppress("UNCHECKED_CAST")
    checkAuth(activity, 23, NavToVideoMatchAction(navigator, null) as suspend () -> Unit)
}
