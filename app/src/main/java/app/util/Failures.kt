package app.util

import app.result.Result
import pub.fury.meta.Failure

/** A failed [Result] carrying [message]. */
fun <T> failure(message: String): Result<T> = Result.Error(Failure(message))
