package app.gallery

import app.navigation.NavigationHost

/** Pushes [destination] with [args]; [callback] gets the result the route hands back (the image source choice). */
internal fun <T> NavigationHost.showForResult(destination: String, args: Map<String, Any?>?, callback: (T) -> Unit) {
    pushRouteWithCallback<T>(destination, args, null, null, callback)
}
