package app.mission

import android.net.Uri
import app.navigation.NavigationHost
import app.webpage.UrlUtils

/**
 * Pushes [destination] with [args]; [onResult] gets what the route hands back when it closes: the
 * route string the mission dialog answers with, or null when it was closed without one.
 */
fun NavigationHost.pushRouteForResult(destination: String, args: Map<String, Any?>?, onResult: (String?) -> Unit) {
    pushRouteWithCallback<String?>(destination, args, null, null, onResult)
}

/**
 * Opens a route link of the app: its path, with its query as the route's arguments. Throws as
 * pushRoute does when no route has that path.
 */
fun NavigationHost.navigateTo(route: String) {
    val uri = Uri.parse(route)
    val path = uri.path.orEmpty()
    pushRoute(path, resolveArgs(path, UrlUtils.parseParams(uri.query)), null, null)
}
