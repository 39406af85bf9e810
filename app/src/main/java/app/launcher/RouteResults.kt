package app.launcher

import app.navigation.NavigationHost

/** Opens [path] on top of this host's stack and suspends until the route gives its result. */
internal suspend fun <T> NavigationHost.requestForResult(path: String): T? = awaitRoute<T?>(path)

/** Opens [path] on top of this host's stack and suspends until the route gives its result. */
internal suspend fun NavigationHost.navigateForResult(path: String): Any? = awaitRoute<Any?>(path)
