package config

import app.api.ApiOptions
import pub.fury.network.http.Resp

/** The answer checks the say-hi calls pass to callApiV2: the default rule (app.api.ApiOptions.DEFAULT). */
object ApiConfigs {
    @JvmField
    val sayHi: (Resp<*>) -> Boolean = ApiOptions.DEFAULT
}
