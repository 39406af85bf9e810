package app.profile.edit

import app.navigation.NavigationHost

/**
 * Opens the edit/picker modal at [route] with [extras]; [onResult] gets the text the modal hands
 * back (null or empty when nothing was chosen).
 */
fun NavigationHost.openModal(route: String, extras: Map<String, Any?>? = null, onResult: (String?) -> Unit) =
    pushRouteWithCallback<String?>(route, extras, null, null) { onResult(it) }
