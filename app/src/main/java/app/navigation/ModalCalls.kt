package app.navigation

/**
 * The modal forms some Kotlin screens call with named arguments (`showModal(modal = host, key = "user",
 * extras = ..., onResult = ...)`): [key] is pushed on [modal] with [extras] as its args; [onResult], when
 * given, gets the result the route hands back.
 */
fun showModal(
    modal: NavigationHost,
    key: String,
    extras: Map<String, Any?>? = null,
    onResult: ((Any?) -> Unit)? = null,
) {
    if (onResult != null) {
        modal.pushRouteWithCallback<Any?>(key, extras, null, null, onResult)
    } else {
        modal.pushRoute(key, extras, null, null)
    }
}

/** Pushes the modal route [key] on [modal] with [extras] as its args (no result is awaited). */
fun openModal(modal: NavigationHost, key: String, extras: Map<String, Any?>? = null) {
    modal.pushRoute(key, extras, null, null)
}
