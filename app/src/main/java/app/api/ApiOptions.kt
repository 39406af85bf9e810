package app.api

import pub.fury.network.http.Resp

/**
 * The answer checks callApiV2 takes first: [DEFAULT] (and [shared], the same rule) accepts an
 * answer that is valid (Resp.isValid), as callApiV2 does when no check is passed.
 */
object ApiOptions {
    @JvmField
    val DEFAULT: (Resp<*>) -> Boolean = { it.isValid() }

    @JvmField
    val shared: (Resp<*>) -> Boolean = DEFAULT
}
