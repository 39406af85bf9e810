package app.util

import app.result.Result
import app.result.errorWithMessage

/** A failed [Result] carrying [message] (app.result's errorWithMessage under the name the chat pages import). */
fun <T> failure(message: String): Result<T> = errorWithMessage(message)
