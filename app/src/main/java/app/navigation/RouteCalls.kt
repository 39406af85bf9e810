package app.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.DismissLoadingAction

/**
 * The short forms of the NavigationHost calls that Kotlin screens write: omitted tags and
 * transitions are null, and the awaiting forms suspend until the pushed route gives its result.
 */
interface RouteCalls {

    /** The page on top of the stack, or null while none is shown. */
    val current: Fragment?

    suspend fun <T> awaitRoute(
        destination: String, tag: String?, transition: Transition?,
        argsBuilder: ((MutableMap<String, Any>) -> Unit)?
    ): T

    private val host: NavigationHost
        get() = this as NavigationHost

    fun pushRoute(destination: String, args: Map<String, Any?>? = null) {
        host.pushRoute(destination, args, null, null)
    }

    fun navigate(destination: String, args: Map<String, Any?>? = null) {
        host.pushRoute(destination, args, null, null)
    }

    /** Pushes the route; the callback gets the result the route hands back. */
    fun <T> navigate(destination: String, args: Map<String, Any?>?, callback: (T) -> Unit) {
        host.pushRouteWithCallback<T>(destination, args, null, null, callback)
    }

    fun showModal(destination: String, callback: (Any?) -> Unit) {
        host.pushRouteWithCallback<Any?>(destination, null, null, null, callback)
    }

    suspend fun <T> awaitRoute(destination: String, argsBuilder: (MutableMap<String, Any>.() -> Unit)? = null): T =
        awaitRoute(destination, null, null, argsBuilder)

    suspend fun <T> pushAsync(destination: String, argsBuilder: (MutableMap<String, Any>.() -> Unit)? = null): T =
        awaitRoute(destination, null, null, argsBuilder)

    suspend fun <T> awaitResult(destination: String): T? = awaitRoute<T?>(destination, null, null, null)

    /** Pushes the route; the callback gets the result the route hands back (null when it gives none). */
    fun openRoute(destination: String, args: Map<String, Any?>?, callback: (Any?) -> Unit) {
        host.pushRouteWithCallback<Any?>(destination, args, null, null, callback)
    }

    /** Goes to [destination] with no args (an absolute "/..." path rebuilds the stack to it). */
    fun navigateTo(destination: String) {
        host.pushRoute(destination, null, null, null)
    }

    /** Pushes the route; the callback gets the result it hands back (null when it gives none). */
    fun <T> showForResult(destination: String, args: Map<String, Any?>?, callback: (T?) -> Unit) {
        host.pushRouteWithCallback<T?>(destination, args, null, null, callback)
    }

    /** The same, with the route's args in a Bundle. */
    fun showForResult(destination: String, args: Bundle, callback: (Any?) -> Unit) {
        @Suppress("DEPRECATION")
        val map = args.keySet().associateWith { args.get(it) }
        host.pushRouteWithCallback<Any?>(destination, map, null, null, callback)
    }

    /**
     * Pushes the route and suspends until it gives its result (null when it closes without one);
     * [payload] fills the route's args. (The one-argument forms are the packages' own extensions.)
     */
    suspend fun <T> navigateForResult(destination: String, payload: (MutableMap<String, Any>.() -> Unit)?): T? =
        awaitRoute<T?>(destination, null, null, payload)

    /** Pops back to the entry the test picks out (see removeIf). */
    fun popTo(test: StackEntry<*>.() -> Boolean) {
        host.removeIf(test)
    }

    fun showLoading() {
        host.pushRoute("loading", null, null, null)
    }

    /** Shows the loading route under [destination] (the callers pass "loading"). */
    fun showLoading(destination: String) {
        host.pushRoute(destination, null, null, null)
    }

    /** Removes the loading route, if one is on the stack. */
    fun hideLoading() {
        host.addListener(DismissLoadingAction(host))
    }

    /** Shows the loading dialog with [message] (LoadingDialog.show). */
    fun showLoadingDialog(message: String?) {
        app.dialog.LoadingDialog.show(host, message)
    }

    /** Pushes [destination] with [args] (same as pushRoute). */
    fun push(destination: String, args: Map<String, Any?>? = null) {
        host.pushRoute(destination, args, null, null)
    }

    /** Pushes [destination] with [args]; the callback gets the result it hands back. */
    fun push(destination: String, args: Map<String, Any?>?, callback: (Any?) -> Unit) {
        host.pushRouteWithCallback<Any?>(destination, args, null, null, callback)
    }

    /** Pushes [destination] with no args (same as pushRoute). */
    fun show(destination: String) {
        host.pushRoute(destination, null, null, null)
    }

    /** Closes the page on top with no result (it pops like any page closing with a result). */
    fun closeSelf() {
        val top = current ?: return
        host.setProperty(null, top.javaClass)
    }

    /** Closes the modal [modal] and hands [result] to whoever opened it. */
    fun <T : DialogFragment> closeModal(modal: T, result: Any?) {
        host.showModalFragment(modal, result)
    }

    /** Same as [hideLoading]. */
    fun dismissLoadingDialog() {
        hideLoading()
    }

    /**
     * Pushes [endpoint] with [extras] as its args and suspends until it gives its result (null when
     * it closes without one). Null extras are left out.
     */
    suspend fun <T> request(endpoint: String, extras: Map<String, Any?>? = null): T? =
        awaitRoute<T?>(endpoint, null, null, extras?.let { given -> { args -> given.forEach { (k, v) -> if (v != null) args[k] = v } } })

    /** Pushes [endpoint] with [extras] as its args; the callback gets the result it hands back. */
    fun request(endpoint: String, extras: Map<String, Any?>?, callback: (Any?) -> Unit) {
        host.pushRouteWithCallback<Any?>(endpoint, extras, null, null, callback)
    }
}
