package app.pay

import app.navigation.NavigationHost

/**
 * The awaiting push in the forms the pay and say-hi screens write: pushes [route], filling its
 * arguments with [args] (one of the app's argument builders, e.g. [AliOrderParams]) when given, and
 * suspends until the route gives its result (null when it closes without one).
 */
suspend fun NavigationHost.request(route: String, args: Function1<*, *>? = null): Any? =
    awaitRoute<Any?>(route, null, null, args?.asArgsBuilder())

/** [request] under the name some screens call it by, for argument builders written in Java. */
suspend fun NavigationHost.awaitRoute(route: String, args: Function1<*, *>): Any? = request(route, args)

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.asArgsBuilder(): (MutableMap<String, Any>) -> Unit {
    val builder = this as Function1<MutableMap<String, Any>, Any?>
    return { map -> builder(map) }
}
