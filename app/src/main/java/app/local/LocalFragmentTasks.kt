package app.local

import android.view.View
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import scope.task.CoroutineScopes
import scope.task.LaunchScope
import scope.task.QueryJob

// The task and navigation forms LocalFragment writes: its tasks run in the page's own scope (they
// end with the page), on the main thread, since they touch views.

/** The pause before the broadcast list steps again: one step of the list (ListView.durationIn). */
private const val BROADCAST_RESTART_DELAY = 1000L

/** Starts [block] as a task of this page after the broadcast list's step time. */
internal fun LocalFragment.launchDelayed(block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.launch(this, BROADCAST_RESTART_DELAY, block)

/** Launches this page's delayed tasks; [launch]'s `delay` is in milliseconds. */
internal class PageTaskScope(private val host: LocalFragment) {
    fun launch(delay: Long = 0L, block: suspend LaunchScope.() -> Unit): QueryJob =
        CoroutineScopes.launch(host, delay, block)
}

/** The page's task scope (the tasks end with the page). */
internal val LocalFragment.ioScope: PageTaskScope
    get() = PageTaskScope(this)

/** The app's navigation host, for click listeners that hold only a view. */
internal fun View.router(): NavigationHost = ModalRouter.getInstance()

/** Pushes [destination]; [callback] gets the result the route hands back (null when closed without one). */
internal fun NavigationHost.navigateForResult(destination: String, args: Map<String, Any?>? = null, callback: (Any?) -> Unit) =
    pushRouteWithCallback<Any?>(destination, args, null, null, callback)

/** The view with [id] in [owner]'s view, or null before the view exists or when it lacks one. */
internal fun LocalFragment.F(owner: LocalFragment, id: Int): View? = owner.view?.findViewById(id)
