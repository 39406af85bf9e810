package app.util

import app.result.Result
import pub.fury.meta.Failure

/** A failed result carrying [message]. */
fun <T> failure(message: String): Result<T> = app.result.failure(Failure(message))
