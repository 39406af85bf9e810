package app.navigation

import androidx.fragment.app.Fragment

// The navigation calls as Kotlin screens write them: the host is the app's one NavigationHost
// (ModalRouter's), and open/openForResult push a route with the usual null tag and transition.

/** The app's navigation host. */
val Fragment.router: NavigationHost
    get() = ModalRouter.getInstance()

/** The app's navigation host. */
fun Fragment.router(): NavigationHost = ModalRouter.getInstance()

/** Pushes [destination]; [callback] gets the result the route hands back. */
fun <T> NavigationHost.openForResult(destination: String, args: Map<String, Any?>? = null, callback: (T) -> Unit) =
    pushRouteWithCallback(destination, args, null, null, callback)

/** Pushes [destination] with [args]. */
fun NavigationHost.open(destination: String, args: Map<String, Any?>? = null) =
    pushRoute(destination, args, null, null)

/** The app's navigation host, as list pages name it. */
fun Fragment.navigator(): NavigationHost = ModalRouter.getInstance()

/** Pushes [destination] with [args]. */
fun NavigationHost.push(destination: String, args: Map<String, Any?>? = null) =
    pushRoute(destination, args, null, null)

/** Pushes [destination]; [callback] gets the result the route hands back. */
fun <T> NavigationHost.pushWithCallback(destination: String, args: Map<String, Any?>?, callback: (T) -> Any?) =
    pushRouteWithCallback<T>(destination, args, null, null) { callback(it) }

/** The app's navigation host, for code outside a screen. */
fun navigationHost(): NavigationHost = ModalRouter.getInstance()

/** Pushes [destination] with [args]; [callback] gets the result the route hands back. */
fun <T> NavigationHost.open(destination: String, args: Map<String, Any?>?, callback: (T) -> Any?) =
    pushRouteWithCallback<T>(destination, args, null, null) { callback(it) }
