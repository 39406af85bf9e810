package app.voicecall

import app.navigation.NavigationHost

/**
 * Opens the route [endpoint] with [extras]; [onResult] gets the result the route hands back (the
 * user card answers "action_sayhi" after a say-hi).
 */
fun NavigationHost.request(endpoint: String, extras: Map<String, Any?>?, onResult: (Any?) -> Unit) =
    pushRouteWithCallback<Any?>(endpoint, extras, null, null) { onResult(it) }
