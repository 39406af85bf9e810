package errors

import app.result.Result
import app.result.ResultHelper

/** A failed result whose failure carries [message] (null when there is nothing to show). */
fun errorResult(message: String?): Result<Nothing> = ResultHelper.failWith(message)
