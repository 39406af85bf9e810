package app.network

import app.api.ApiOptions
import pub.fury.network.http.Resp

/**
 * The answer check callApiV2 takes first, as some jobs pass it: an answer is good when it is valid
 * (Resp.isValid), the rule callApiV2 applies when none is passed (see app.api.ApiOptions).
 */
object ApiClient : (Resp<*>) -> Boolean {
    override fun invoke(resp: Resp<*>): Boolean = ApiOptions.DEFAULT(resp)
}
