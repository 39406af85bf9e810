package errors

import app.result.Result
import app.result.errorWithMessage

/** This message as a failed result (the failure carries the message to show the user). */
fun <T> String.toErrorResult(): Result<T> = errorWithMessage(this)
