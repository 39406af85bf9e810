package app.route

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.ModalRoute
import app.navigation.PageHostRoute
import app.navigation.PageRoute
import app.navigation.RouteDefinition
import app.navigation.StackEntry
import app.navigation2.NavigationController

// What AppRouteInterceptor (the A/B page variants) uses of the router, in the form it calls it.

private typealias PageEntry<T> = app.navigation.PageStack<T>
private typealias ModalEntry<T> = app.navigation.ModalStack<T>
private typealias PageHostEntry<T> = app.navigation.PageHostStack<T>

/**
 * The A/B variant switch: while it is on, a route whose "A" form is registered opens that page
 * instead (the app config's global switch, GlobalSwitch, which SplashPage sets on each load).
 */
internal object IntegralDetailPage {
    @JvmStatic
    fun isVariantEnabled(): Boolean = GlobalSwitch.isEnabled()
}

/** Whether the route table has a route for [path] (the router's route test). */
internal fun NavigationController.isRegistered(path: String): Boolean = test(path)

/** A page entry under another path, with the route and arguments of the entry it stands for. */
@Suppress("UNCHECKED_CAST")
internal fun PageStack(fullPath: String, route: RouteDefinition<*>, args: Bundle?): StackEntry<*> =
    PageEntry(fullPath, route as PageRoute<Fragment>, args)

/** A modal entry under another path, with the route and arguments of the entry it stands for. */
@Suppress("UNCHECKED_CAST")
internal fun ModalStack(fullPath: String, route: RouteDefinition<*>, args: Bundle?): StackEntry<*> =
    ModalEntry(fullPath, route as ModalRoute<DialogFragment>, args)

/** A page-host entry under another path, keeping its sub-routes. */
@Suppress("UNCHECKED_CAST")
internal fun PageHostStack(
    fullPath: String,
    route: RouteDefinition<*>,
    args: Bundle?,
    subRoutes: List<String>
): StackEntry<*> = PageHostEntry(fullPath, route as PageHostRoute<Fragment>, args, subRoutes)

/**
 * The router's pop-to test for [target]: the entry on the stack that stands for the same page
 * (same path, or the "A" variant of it, which [target] was mapped back from).
 */
internal class NavigateToStack(private val target: StackEntry<*>) : (StackEntry<*>) -> Boolean {
    override fun invoke(entry: StackEntry<*>): Boolean =
        entry.path == target.path || entry.path == "${target.path}A"
}
