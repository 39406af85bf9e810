package rtc

import app.navigation.RouteDefinition

/**
 * The face-beauty add-on of the call module: its resources are prepared ahead of a video call, and
 * its setting pages come as routes.
 */
interface BeautyApi {
    fun prepare()

    fun routes(): Array<Pair<String, RouteDefinition<*>>>

    object Holder {
        @JvmField
        var instance: BeautyApi? = null
    }
}
