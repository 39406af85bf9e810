package af

import app.result.Result
import app.result.errorWithMessage

/** Shortcuts for building a [Result]. */
object Results {

    /** A failed result carrying [message] as its error text. */
    @JvmStatic
    fun failure(message: String): Result<Nothing> = errorWithMessage(message)
}
