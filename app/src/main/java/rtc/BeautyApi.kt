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
        var instance: BeautyApi? = NoBeauty
    }

    /**
     * The add-on of a build without the beauty SDK (this "huawei" flavor; the call screens check the
     * flavor for "beauty"): there are no resources to prepare and no beauty setting pages. The route
     * table spreads routes() into its map at start-up, so an unset add-on would stop the start.
     */
    object NoBeauty : BeautyApi {
        override fun prepare() {
        }

        override fun routes(): Array<Pair<String, RouteDefinition<*>>> = emptyArray()
    }
}
