package pay

import app.cache.ListenerHolder

/**
 * The pay flow's settings the app's start fills in. [resultHandler] tells whether a product sn is
 * a VIP product; it is the slot BuyProductFlow asks through ListenerHolder.snTypeChecker.
 */
object PayConfig {
    var resultHandler: ((String) -> Boolean)?
        get() = ListenerHolder.listener?.let { checker -> { sn: String -> checker(sn) } }
        set(value) {
            ListenerHolder.listener = value
        }
}
