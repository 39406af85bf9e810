package app.api

import pub.fury.network.http.Resp

/** Tells whether a server answer carries data (true) or an error code to raise as ApiFailure. */
interface ApiValidator {

    fun validate(resp: Resp<*>): Boolean

    companion object {
        /** The default rule: an answer is good when its code is 0. */
        @JvmField
        val DEFAULT: ApiValidator = object : ApiValidator {
            override fun validate(resp: Resp<*>): Boolean = resp.code == 0
        }
    }
}
