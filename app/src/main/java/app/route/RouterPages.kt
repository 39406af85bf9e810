package app.route

import androidx.fragment.app.Fragment
import app.fragmentstack.FragmentRouter
import app.navigation.NavigationHost

/**
 * The page shown for route [path]: the fragment the latest stack entry of that route was added
 * under (found by the entry's tag), or null when the route isn't on the stack.
 */
fun NavigationHost.getPage(path: String): Fragment? {
    val router = this as? FragmentRouter ?: return null
    val entry = router.routeStack.lastOrNull { it.path == path } ?: return null
    val fragmentManager = router.current?.parentFragmentManager ?: return null
    return fragmentManager.findFragmentByTag(entry.tag)
}
