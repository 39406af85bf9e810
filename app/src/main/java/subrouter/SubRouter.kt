/*
 * Turns a destination path into a chain of sub-route entries and shows them one level at a time.
 * navigate parses the path into page and page-host entries. navigateStacks shows the first through
 * SubFragmentNavigator and, once the transaction commits, records it as current, notifies the
 * listener and passes the remaining entries on to the new fragment. currentEntry and stacksByPath
 * are guarded by the router's own monitor. The constructor only checks that its base path resolves
 * to a page-host route.
 */
package subrouter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.gson.internal.g_2
import app.navigation.FragmentRouteSpec
import app.navigation.ModalRoute
import app.navigation.NoRouteFoundStack
import app.navigation.StackEntry as PStack
import app.navigation.PageHostRoute
import app.navigation.PageHostStack
import app.navigation.PageRoute
import app.navigation.PageStack
import navigation.RouteDescriptor
import routing.Router as RouteParser

class SubRouter(
    path: String,
    private val fragmentNavigator: SubFragmentNavigator,
    private val parser: RouteParser,
    private val listener: BroadcastRegistry.Listener?,
) : Router {
    /**
     * Filled in the commit callback, keyed by entry path.
     */
    private val stacksByPath = mutableMapOf<String, PStack<*>>()

    override val current: Fragment?
        get() = synchronized(this) { currentEntry?.first }

    /**
     * Set only when a transaction commits, so current still returns the old fragment while a
     * navigation is pending.
     */
    private var currentEntry: Pair<Fragment, PStack<*>>? = null

    init {
        val route = parser.findRoute(path)
        require(route is PageHostRoute<*>) { "$path not config" }
    }

    override fun navigate(destination: String) {
        if (destination.isEmpty()) {
            if (g_2.a) Log.v(TAG, "destination empty. abort".toString())
            return
        }
        // Each match becomes an entry with its transition cleared, so the navigator falls back to
        // the fade. A bare FragmentRouteSpec becomes NoRouteFoundStack, which instantiateFragment
        // later rejects. Modal routes throw here.
        val destStacks = parser.findSubRoutes(destination).map { match ->
            match.route.let { route ->
                when (route) {
                    is PageHostRoute<*> -> PageHostStack(
                        match.path, route,
                        null, match.subRoutes
                    )

                    is PageRoute<*> -> PageStack(match.path, route, null)
                    is ModalRoute<*> -> throw IllegalArgumentException("illegal! modal route for ${match.path}")
                    is FragmentRouteSpec -> NoRouteFoundStack(match.path)
                    else -> error("unhandled route type: ${RouteDescriptor(route)} of ${route.pageType}")
                }.also { it.transition = null }
            }
        }
        val stacks = destStacks.filterNotNull()
        if (stacks.isEmpty()) {
            if (g_2.a) Log.v(TAG, "destination stack empty. abort".toString())
            return
        }
        if (g_2.b) Log.d(TAG, "destination: $destination".toString())
        navigateStacks(stacks)
    }

    /**
     * this starts the navigation and navigate, notify the next sub router if route entry
     */
    override fun navigateStacks(stacks: List<PStack<*>>) {
        val stacksLeft = stacks.toMutableList()
        // removeFirst throws on an empty list. navigate guards against that, but direct callers
        // must pass at least one entry.
        val s0 = stacksLeft.removeFirst()
        val cd = synchronized(this) { currentEntry }
        // If the first entry equals the current one, no transaction runs, and the rest go straight
        // to the fragment already shown.
        if (null != cd && s0 == cd.second) {
            if (g_2.b) Log.d(TAG, "already in route: ${s0.path}. abort request".toString())
            cd.first?.let {
                forwardStacks(it, stacksLeft)
            }
            return
        }
        if (g_2.b) Log.d(TAG, "navigate to ${stacks.joinPaths()} ${s0.path} INIT".toString())
        val fragment = fragmentNavigator.instantiateFragment(s0)
        // This only logs; the transaction is not changed.
        val presenterFactory = { _: FragmentTransaction, _: Fragment, _: PStack<*> ->
            if (g_2.a) Log.v(TAG, "navigate to ${stacks.joinPaths()} ${s0.path} TRANSACTING".toString())
        }
        @Suppress("UNCHECKED_CAST")
        fragmentNavigator.navigate(fragment, s0 as PStack<Fragment>, presenterFactory) {
            // really navigate here, set current
            if (g_2.a) Log.v(TAG, "navigate to ${stacks.joinPaths()} COMPLETE [${s0.path}:${fragment::class.java.simpleName}]".toString())
            // An exact class match is required, so a subclass instance returned from the cache
            // fails here inside the commit callback.
            if (s0.route.pageType != fragment::class.java) error("current fragment: ${fragment::class.java.simpleName} is not a ${s0.route.pageType.simpleName}")
            synchronized(this) {
                currentEntry = fragment to s0
                stacksByPath[s0.path] = s0
            }
            if (g_2.b) Log.d(
                TAG,
                "notify on ${fragment::class.java.simpleName}:${s0.path} routed to ${listener?.javaClass?.simpleName}".toString()
            )
            listener?.onRouteChanged(fragment, s0)

            // call next
            forwardStacks(fragment, stacksLeft)
        }
        if (g_2.a) Log.v(TAG, "navigate to ${stacks.joinPaths()} ${s0.path} STARTED".toString())
    }

    internal companion object {

        private const val TAG = "ROUTER/SUB"

        /**
         * Only a BroadcastRegistry fragment can take the remaining entries; otherwise they are
         * dropped. For entries [host, child, leaf], this router shows host and hands [child, leaf]
         * to it.
         */
        private fun forwardStacks(
            it: Fragment,
            stacksLeft: MutableList<PStack<*>>
        ) {
            if (stacksLeft.isNotEmpty() && it is BroadcastRegistry) {
                if (g_2.b) Log.d(
                    TAG,
                    "left stacks: $stacksLeft, navigation not finish".toString()
                )
                it.showStacks(stacksLeft)
            }
        }

        /**
         * Paths "a" and "b" give "a@b".
         */
        private fun List<PStack<*>>.joinPaths(): String {
            return joinToString("@") { it.path }
        }
    }
}
