package app.assistant

import app.navigation.NavigationHost

/**
 * Opens the modal [route] with [args]; what the modal hands back when it closes goes to [onResult]
 * (as the result type the caller expects).
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> NavigationHost.showModalFragment(route: String, args: Map<String, Any?>, onResult: (R) -> Unit) {
    pushRouteWithCallback(route, args, null, null) { result: Any? ->
        onResult(result as R)
        Unit
    }
}
