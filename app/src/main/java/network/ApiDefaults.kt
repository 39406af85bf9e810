package network

import app.api.ApiOptions
import pub.fury.network.http.Resp

/** The default answer check for callApiV2 (app.api.ApiOptions.DEFAULT), as some jobs name it. */
object ApiDefaults {
    @JvmField
    val context: (Resp<*>) -> Boolean = ApiOptions.DEFAULT
}
