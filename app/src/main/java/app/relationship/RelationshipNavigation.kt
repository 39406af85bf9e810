package app.relationship

import app.navigation.ModalRouter
import app.navigation.NavigationHost

/**
 * `ModalRouter.instance()` as the relation pages write it: the installed router host
 * (ModalRouter.getInstance(), which fails clearly while none is installed).
 */
internal operator fun NavigationHost?.invoke(): NavigationHost = ModalRouter.getInstance()

/** Pushes [route] with [args] on this host, with no tag and the default transition. */
internal fun NavigationHost.pushRoute(route: String, args: Map<String, Any?>) {
    pushRoute(route, args, null, null)
}
