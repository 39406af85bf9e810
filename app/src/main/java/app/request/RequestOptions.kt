package app.request

import app.api.ApiOptions
import pub.fury.network.http.Resp

/** The answer checks the request blocks pass to callApiV2: the default rule (app.api.ApiOptions.DEFAULT). */
object RequestOptions {
    @JvmField
    val sayHi: (Resp<*>) -> Boolean = ApiOptions.DEFAULT
}
