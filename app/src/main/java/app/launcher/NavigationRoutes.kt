package app.launcher

import app.navigation.NavigationHost

/** Opens [path] on top of this host's stack, with no arguments. */
internal fun NavigationHost.openRoute(path: String) = pushRoute(path, null, null, null)
