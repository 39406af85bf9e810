package app.payment

import app.result.Result

/** How many order queries [OrderQueryModal] allows one poll (one a second). */
internal const val MAX_QUERIES = 30

/** The value of a success, else [defaultValue] (a failed order query reads as unpaid). */
internal fun <T> Result<T>.getOrDefault(defaultValue: T): T = when (this) {
    is Result.Success -> value
    is Result.Error -> defaultValue
}
