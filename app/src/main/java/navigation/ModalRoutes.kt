package navigation

import app.navigation.MatchMode
import app.navigation.ModalRouter
import app.navigation.NavigationHost

/** The app's modal router (ModalRouter's host) with the Kotlin call forms screens use. */
class ModalRoutes(private val host: NavigationHost) {

    /** Pops the routes above [path] ([mode] says whether [path] itself goes too). */
    fun popTo(path: String, mode: MatchMode = MatchMode.Inclusive) = host.popTo(path, mode)

    /** Pushes the route at [path] with [args] as its arguments. */
    fun pushRoute(path: String, args: Map<String, Any?> = emptyMap()) = host.pushRoute(path, args, null, null)

    /** Pushes the route at [path]; [callback] gets the result the page publishes (null for none). */
    fun pushRouteWithCallback(path: String, args: Map<String, Any?>, callback: (Pair<*, *>?) -> Unit) =
        host.pushRouteWithCallback<Pair<*, *>?>(path, args, null, null) { callback(it) }

    fun containsRoute(path: String): Boolean = host.containsRoute(path)

    fun isRouteActive(path: String): Boolean = host.isRouteActive(path)
}

/** The app's modal router. */
fun modalRouter(): ModalRoutes = ModalRoutes(ModalRouter.getInstance())
