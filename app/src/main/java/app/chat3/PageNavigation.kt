package app.chat3

import android.net.Uri
import app.navigation.NavigationHost
import app.ui.base.BaseWindowFragment

/** Ends this page with [result]: publishes it to the router like the base clearHistory does. */
fun BaseWindowFragment.finish(result: Any?) {
    publishResult(result)
}

/**
 * Opens a route that picks content outside the app (e.g. "gallerySelector") and hands the Uri it
 * returns to [onResult]; closing it without a choice hands over null.
 */
fun NavigationHost.navigateToExternal(route: String, args: Map<String, Any?>?, onResult: (Uri?) -> Unit) {
    pushRouteWithCallback<Uri?>(route, args, null, null) { uri -> onResult(uri) }
}
