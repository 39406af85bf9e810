package app.result

import pub.fury.meta.Failure

sealed class Result<out T> {

    class Success<out T>(@JvmField val value: T) : Result<T>() {
        /** The value, for Java callers that read it through the getter. */
        fun getValue(): T = value
    }

    class Error<out T>(@JvmField val error: Failure) : Result<T>() {
        /** The failure, for Java callers that read it through the getter. */
        fun getError(): Failure = error

        /** The failure under the name some callers read it by. */
        val failure: Failure
            get() = error
    }

    val dataOrNull: T?
        get() = when (this) {
            is Error -> null
            is Success -> value
        }

    val errorOrNull: Failure?
        get() = when (this) {
            is Error -> error
            is Success -> null
        }

    /** The value of a success, or null for an error. */
    fun getOrNull(): T? = dataOrNull

    fun toPair(): Pair<Failure?, T?> = when (this) {
        is Error -> Pair(error, null)
        is Success -> Pair(null, value)
        else -> throw RuntimeException("unknown Result type $this")
    }

    /** Maps the value of a success; an error keeps its failure. */
    inline fun <R> map(block: (T) -> R): Result<R> = when (this) {
        is Error -> Error(error)
        is Success -> Success(block(value))
    }

    suspend inline fun <R> flatMapAsync(block: suspend (T) -> Result<R>): Result<R> = when (this) {
        is Error -> this as Result<R>
        is Success -> block(value)
        else -> throw RuntimeException("unknown Result type $this")
    }

    suspend inline fun onDataAsync(block: suspend (T) -> Unit): Result<T> {
        if (this is Success<T>) {
            block(value)
        }

        return this
    }

    suspend inline fun onErrorAsync(block: suspend (Failure) -> Unit): Result<T> {
        if (this is Error) {
            block(error)
        }

        return this
    }

}
