package app.upgrade

import app.navigation.NavigationHost

/** Opens [path] on top of this host's stack and suspends until the route gives its result. */
internal suspend fun <T> NavigationHost.navigateForResult(path: String): T? = awaitRoute<T?>(path)
