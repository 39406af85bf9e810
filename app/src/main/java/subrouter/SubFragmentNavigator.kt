/*
 * Creates and shows sub-route fragments inside one container. instantiateFragment builds a
 * fragment from a page or page-host entry, caches its tag on the entry and stamps the path into
 * its arguments. navigate then commits a single transaction that hides other visible fragments,
 * adds or re-shows the target and runs onCommit once committed. createFragment may return an
 * existing fragment of the page type when the route is cached.
 */
package subrouter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.DialogFragment
import app.tagging.PathResolver
import app.navigation.ModalStack
import app.navigation.NoRouteFoundStack
import app.navigation.StackEntry as PStack
import app.navigation.PageHostStack
import app.navigation.PageStack
import app.navigation.appendArguments
import app.navigation.FragmentUtils.setAddToBackStack
import app.navigation.FragmentUtils.setRoutes

/**
 * only one forward fragment in container.
 * */

class SubFragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val pathResolver: PathResolver,
    classLoader: ClassLoader,
) : FragmentNavigator {

    override fun <T : Fragment> instantiateFragment(stack: PStack<T>): T {
        val newFragment: T = when (stack) {
            is PageStack<*> -> createFragment(stack)
            is PageHostStack<*> -> createFragment(stack) { sub ->
                setRoutes(sub, stack.subRoutes)
            }
            is ModalStack<*> -> throw IllegalArgumentException("no support for modal type sub route: ${stack.path}")
            is NoRouteFoundStack -> throw IllegalArgumentException("sub route config empty for ${stack.path}")
            else -> throw IllegalArgumentException("unknown stack entry ${stack.path}")
        }
        // cache the tag
        stack.tag = pathResolver.resolveTag(newFragment)
        val newArgs = Bundle()
        // Added after createFragment appended stack.args, so the path rides alongside the route
        // arguments.
        newArgs.putString("__path", stack.path)
        newFragment.appendArguments(newArgs)
        return newFragment
    }

    override fun navigate(
        fragment: Fragment, stack: PStack<Fragment>,
        presenterFactory: (FragmentTransaction, Fragment, PStack<*>) -> Unit,
        onCommit: Runnable?
    ) {
        require(!stack.route.isStacked) { "inStack == true && null != onCommit" }
        if (fragment is DialogFragment) {
            require(stack !is ModalStack<*>) { "no support for modal type sub route: " + fragment.javaClass.simpleName }
        }
        val transaction = fragmentManager.beginTransaction()
        // The require above rejects stacked routes, so this is always false here.
        val addToBackStack = stack.route.isStacked
        val fragmentTag = stack.tag
        val transition = stack.route.transition
        require(fragment !is DialogFragment) { "no support for modal type sub route: " + fragment.javaClass.simpleName }
        setAddToBackStack(transaction, addToBackStack, fragmentTag)
        // The enter pair supplies the enter and exit animations and the exit pair the pop-enter
        // and pop-exit ones, following setCustomAnimations' argument order.
        if (null != transition) {
            val enter = transition.enter
            val exit = transition.exit
            transaction.setCustomAnimations(
                enter.first,
                enter.second,
                exit.first,
                exit.second
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
        val fragmentList = fragmentManager.fragments
        var reAdd = false
        // Every other visible fragment is hidden in the same transaction; listeners get onHide
        // right away, before the commit. reAdd notes that the target is already managed.
        for (f in fragmentList) {
            if (f != fragment && f.isVisible) {
                transaction.hide(f)
                if (f is BroadcastRegistry.BroadcastListener) {
                    f.onHide()
                }
            }
            if (f == fragment) {
                reAdd = true
            }
        }
        // The target is added only if it is not managed yet, since FragmentManager does not accept
        // adding the same fragment twice. Either way, show below makes a previously hidden one
        // visible.
        if (!reAdd) {
            transaction.add(containerId, fragment, fragmentTag)
        }
        transaction.show(fragment)
        presenterFactory(transaction, fragment, stack)
        onCommit?.let { transaction.runOnCommit(it) }
        // This lets the commit go through even after state was saved, at the cost of the change
        // being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * For a cached route, this returns the last managed fragment that is an instance of pageType.
     * In that case, onFragmentCreated and args are not applied to it again. Otherwise it builds a
     * new fragment through the manager's fragmentFactory.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
    fun <T : Fragment> createFragment(
        stack: PStack<T>,
        onFragmentCreated: ((T) -> Unit)? = null
    ): T {
        val route = stack.route
        val pageType = route.pageType
        val isCacheable = route.isCached
        val extras = stack.args
        // Kept as a lambda so a new fragment is built only when no cached one is found.
        val create = {
            val fragment = fragmentManager.fragmentFactory.instantiate(pageType.classLoader!!, pageType.name) as T
            stack.tag = pathResolver.resolveTag(fragment)
            extras?.let { fragment.appendArguments(it) }
            onFragmentCreated?.invoke(fragment)
            fragment
        }
        return if (isCacheable) {
            val cached = fragmentManager.fragments
            cached.filterIsInstance(pageType)
                .takeIf { it.isNotEmpty() }?.last() ?: create()
        } else {
            create()
        }
    }
}
