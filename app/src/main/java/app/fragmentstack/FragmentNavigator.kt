/*
 * Drives one FragmentManager container for route-based navigation. findFragment turns a StackEntry
 * into a fragment, either reusing a cached instance or creating one through the fragment factory
 * from the page class name. navigate and navigateTo then place fragments in the container. Page
 * entries are batched into a single transaction by commitFragments, and applyFragment chooses for
 * each one between showing a dialog, adding and showing it, or replacing the container. Tags from
 * pathResolver are written back onto each StackEntry, so findFragmentOrNull can later find the
 * fragment by tag.
 */
package app.fragmentstack

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import app.navigation.ModalStack
import app.navigation.NoRouteFoundStack
import app.navigation.PageHostStack
import app.navigation.PageStack
import app.navigation.RouterHost
import app.navigation.StackEntry
import app.navigation.Transition
import app.navigation.appendArguments
import app.navigation.setAddToBackStack
import app.navigation.setRoutes
import app.navigation.showModal
import app.tagging.PathResolver
import app.ui.base.InflatingFragment
import com.google.gson.internal.g_2

/**
 * fragmentMap is only consulted for NoRouteFoundStack entries; when it is null or returns null for
 * a path, findFragment throws.
 */
internal class FragmentNavigator(
    private val classLoader: ClassLoader,
    fragmentManager: FragmentManager,
    private val containerId: Int,
    private val pathResolver: PathResolver,
    private val fragmentMap: ((String) -> Fragment?)?,
) : RouterHost {

    private val fragmentManager: FragmentManager = fragmentManager

    override fun getClassLoader(): ClassLoader? {
        return classLoader
    }

    /**
     * Counts back stack entries rather than fragments, so a fragment added without addToBackStack
     * still leaves this true.
     */
    override fun isStackEmpty(): Boolean =
        fragmentManager.backStackEntryCount == 0

    override fun getTopFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    override fun getStackSize(): Int {
        return if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.backStackEntryCount
        } else 0
    }

    /**
     * Every branch ends by appending a Bundle holding "__path" with the entry's path to the
     * fragment's arguments. Only PageHostStack entries get an initializer, which hands them their
     * subRoutes.
     */
    override fun <T : Fragment> findFragment(route: StackEntry<T>): T {
        val res = when (route) {
            is PageStack<*> -> {
                createFragment(route, null)
            }

            is ModalStack<*> -> {
                createFragment(route, null)
            }

            is PageHostStack<*> -> {
                createFragment(
                    route,
                    ArgsInitializer(route)
                )
            }

            is NoRouteFoundStack -> {
                // An unregistered path falls back to fragmentMap; the resolved tag is stored on
                // the entry so tag lookups can match it later.
                val routeString = route.path
                val fragment = fragmentMap?.let { it(routeString) as? Fragment }
                    ?: throw IllegalArgumentException("no route config for [$routeString]")
                val tag = pathResolver.resolveTag(fragment)
                route.tag = tag
                fragment as T
            }

            else -> throw IllegalArgumentException("unknown stack entry $route")
        }

        return (res as T).apply {

            pathResolver.resolveTag(this)

            // A fresh Bundle with only the path key is appended; for a reused cached fragment this
            // runs again on every lookup.
            val bundle = Bundle().apply {
                putString("__path", route.path)
            }

            appendArguments(bundle)

        }
    }

    /**
     * With inclusive set, pathKey is passed straight through as the flags of
     * popBackStackImmediate. Otherwise the bottom entry is read, which needs at least one back
     * stack entry. If path names that bottom entry, the flags are forced to 0 so it survives; any
     * other path uses the caller's pathKey.
     */
    override fun popBackStack(path: String, pathKey: Int, inclusive: Boolean): Boolean {
        if (inclusive) {
            return fragmentManager.popBackStackImmediate(
                path,
                pathKey,
            )
        }
        val firstEntry = fragmentManager.getBackStackEntryAt(0)
        return if (firstEntry.name != path) {
            fragmentManager.popBackStackImmediate(
                path,
                pathKey,
            )
        } else {
            // the bottom entry itself is kept
            fragmentManager.popBackStackImmediate(
                path,
                0,
            )
        }
    }

    /**
     * Example: [page A, page B, modal C] commits A and B in one transaction, then C through
     * navigateTo with no onCommit. [A, modal C, B] throws because the first modal is not last. An
     * empty list does nothing.
     */
    override fun navigate(
        creatorList: ArrayList<Pair<Fragment, StackEntry<Fragment>>>,
        callback: PushFragmentCallback
    ) {
        if (creatorList.isNotEmpty()) {
            var dialogCreatorIndex = -1
            for (i in creatorList.indices) {
                if (creatorList[i].second is ModalStack<*>) {
                    dialogCreatorIndex = i
                    break
                }
            }
            if (dialogCreatorIndex >= 0) {
                if (dialogCreatorIndex == creatorList.size - 1) {
                    // The list is copied so that removing the modal entry leaves the caller's list
                    // unchanged.
                    val subList = ArrayList(creatorList)
                    val (dialogFragment, dialogStack) = subList.removeAt(dialogCreatorIndex)

                    // If the list held only the modal, subList is empty and commitFragments
                    // returns at once.
                    commitFragments(subList, callback)
                    navigateTo(dialogFragment, dialogStack, callback, null)
                    return
                } else {
                    throw IllegalArgumentException("dialog in the middle of pages, ${creatorList.joinToString(separator = "/") { it.second.path }}")
                }
            }
            commitFragments(creatorList, callback)
        }
    }

    /**
     * Pops by the bottom entry's name with the inclusive flag, so an entry of that name is removed
     * as well, not only the entries above it.
     */
    override fun clearStack() {
        val stackSize = fragmentManager.backStackEntryCount
        if (stackSize > 0) {
            val backStackEntryAt = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStackImmediate(
                backStackEntryAt.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            if (g_2.a) {
                Log.v(
                    "ROUTER",
                    "clear fragment in stacks =====> $stackSize   pop stack: ${backStackEntryAt.name} inclusive"
                )
            }
        }
    }

    /**
     * Replaces the container content without a back stack entry, so back navigation does not undo
     * it. onCommit is registered before commit and runs once the transaction is applied.
     */
    override fun attachFragment(
        fragment: Fragment,
        stack: StackEntry<*>,
        onCommit: Runnable
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.runOnCommit(onCommit)
        val tag = stack.tag
        // The check comes after beginTransaction, so on a zero id the transaction begun above is
        // never committed.
        if (containerId == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        }
        transaction.replace(containerId, fragment, tag)
        transaction.commit()
    }

    /**
     * A null or empty tag returns null without querying the manager, so an entry whose tag was
     * never resolved is never matched.
     */
    override fun <T : Fragment> findFragmentOrNull(stack: StackEntry<T>): T? {
        return stack.tag?.takeIf {
            it.isNotEmpty()
        }?.let { tag ->
            fragmentManager.findFragmentByTag(tag) as T?
        }
    }

    /**
     * Passed as the initializer for PageHostStack entries so the new fragment receives the entry's
     * subRoutes through setRoutes.
     */
    class ArgsInitializer(val stack: PageHostStack<*>) : (Fragment) -> Unit {
        override fun invoke(fragment: Fragment) {
            fragment.setRoutes(stack.subRoutes)
        }
    }

    /**
     * For cached routes, the last fragment in the manager that is an instance of the page type is
     * reused. That path skips tag resolution, entry args and f, so stack.tag keeps its earlier
     * value. Otherwise a new instance comes from the fragment factory by class name.
     */
    fun <T : Fragment> createFragment(
        stack: StackEntry<T>,
        f: (T.() -> Unit)?,
    ): T {
        fun create(): T {
            val fragment = (fragmentManager.fragmentFactory.instantiate(classLoader,
                stack.route.pageType.name
            ) as T).apply {
                // Writing the tag onto the entry is what lets commitFragments, attachFragment and
                // findFragmentOrNull use the same tag later.
                val tag = pathResolver.resolveTag(this)
                stack.tag = tag
                stack.args?.let { args ->
                    this.appendArguments(args)
                }
                // f runs after the entry args are appended, so it can read or override them.
                f?.let {
                    this.it()
                }
            }
            return fragment
        }

        return if (stack.route.isCached) {
            val existFragment = fragmentManager.fragments.filter {
                stack.route.pageType.isInstance(it)
            }
            if (existFragment.isNotEmpty()) {
                existFragment.last() as T
            } else {
                create()
            }
        } else {
            create()
        }
    }

    /**
     * All entries share one transaction that is committed once at the end. The callback therefore
     * sees each fragment before any of them is applied. Each entry's transition falls back to its
     * route's transition.
     */
    fun commitFragments(
        fragments: ArrayList<Pair<Fragment, StackEntry<Fragment>>>,
        callback: PushFragmentCallback
    ) {
        if (fragments.isEmpty()) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        for (creator in fragments) {
            val (fragment, stack) = creator
            val onStack = stack.route.isStacked
            // The route's isModal flag is what sends a fragment down applyFragment's replace path.
            val isRoot = stack.route.isModal
            val tag = stack.tag

            val transition = stack.transition ?: stack.route.transition
            applyFragment(fragmentTransaction, fragment, onStack, isRoot, tag, transition)
            callback(
                fragmentTransaction,
                fragment,
                stack
            )
        }
        fragmentTransaction.commit()
    }

    /**
     * There are three cases. A DialogFragment only goes to showModal. An InflatingFragment always
     * joins the back stack and is added over the existing content. Any other fragment replaces the
     * container when isRoot is set, or else hides visible fragments and is added or re-shown.
     */
    fun applyFragment(
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment,
        onStack: Boolean,
        isRoot: Boolean,
        tag: String?,
        transition: Transition?,
    ) {
        if (fragment is DialogFragment) {
            fragmentTransaction.showModal(fragment, tag, transition)
            return
        }

        // Without a Transition, a fixed transition constant is set in place of custom animations.
        fun applyTransition() {
            transition?.let { _transition ->
                fragmentTransaction.setCustomAnimations(_transition.enter.first, _transition.enter.second, _transition.exit.first, _transition.exit.second)
            } ?: run {
                fragmentTransaction.setTransition(4099)
            }
        }

        if (fragment is InflatingFragment) {
            fragmentTransaction.setAddToBackStack(onStack = true, tag)
            applyTransition()
            // Checks membership so a fragment already held by the manager is only shown, not added
            // a second time.
            val isAdded = fragmentManager.fragments
                .any { it == fragment }
            if (!isAdded) {
                fragmentTransaction.add(
                    containerId,
                    fragment,
                    tag,
                )
            }
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.setAddToBackStack(onStack, tag)

            applyTransition()

            if (isRoot) {

                if (containerId != 0) {
                    fragmentTransaction.replace(
                        containerId,
                        fragment,
                        tag,
                    )
                } else {
                    throw IllegalArgumentException("Must use non-zero containerViewId")
                }

            } else {
                var contains = false

                // Hides every other visible fragment the manager holds, not only those in this
                // container, while noting whether the target is already present.
                fragmentManager.fragments
                    .forEach {
                        if (it != fragment && it.isVisible) {
                            fragmentTransaction.hide(it)
                        }
                        if (it == fragment) {
                            contains = true
                        }
                    }

                if (!contains) {
                    fragmentTransaction.add(
                        containerId,
                        fragment,
                        tag,
                    )
                }

                fragmentTransaction.show(fragment)
            }
        }
    }

    /**
     * Handles a single entry in its own transaction. On the DialogFragment path, onCommit is
     * ignored and this method issues no commit of its own.
     */
    @SuppressLint("CommitTransaction")
    fun <T : Fragment> navigateTo(
        fragment: T,
        stack: StackEntry<T>,
        callback: ((FragmentTransaction, Fragment, StackEntry<T>) -> Unit)?,
        onCommit: Runnable?
    ) {
        // Example: a stacked route with a non-null onCommit fails here. A stacked route with a
        // null onCommit, or an unstacked route with either, passes.
        require(!stack.route.isStacked || null == onCommit) {
            "inStack == true && null != onCommit"
        }

        if (fragment is DialogFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()

            val transition = stack.transition ?: stack.route.transition
            fragmentTransaction.showModal(
                fragment,
                stack.tag,
                transition
            )
            callback?.invoke(
                fragmentTransaction,
                fragment,
                stack
            )
            return
        }

        val fragmentTransaction = fragmentManager.beginTransaction()
        val onStack = stack.route.isStacked
        val isRoot = stack.route.isModal
        val tag = stack.tag

        val transition = stack.transition ?: stack.route.transition
        applyFragment(
            fragmentTransaction,
            fragment,
            onStack,
            isRoot,
            tag,
            transition
        )
        callback?.invoke(
            fragmentTransaction,
            fragment,
            stack
        )
        // FragmentTransaction.runOnCommit refuses transactions added to the back stack, which the
        // require above guards against for stacked routes.
        onCommit?.let {
            fragmentTransaction.runOnCommit(it)
        }

        fragmentTransaction.commit()
    }
}
