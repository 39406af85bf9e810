package network

import app.cache.ResultCheck

/** The defaults API calls are made with. */
object ApiDefaults {
    /** The response check callApiV2 applies when a caller has none of its own (ResultCheck). */
    val context: ResultCheck
        get() = ResultCheck.DEFAULT
}
