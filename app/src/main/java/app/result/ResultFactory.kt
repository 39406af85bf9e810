@file:JvmName("ResultFactories")

package app.result

import pub.fury.meta.Failure

// The factories of ResultFactoryKt as Kotlin callers call them: failure(error) and error.failure().

/** An error result carrying [error]. */
@JvmName("failureOf")
fun <T> failure(error: Failure): Result<T> = ResultFactoryKt.failure(error)

/** An error result carrying this failure. */
@JvmName("toFailureResult")
fun <T> Failure.failure(): Result<T> = ResultFactoryKt.failure(this)

/** An error result whose failure has [message]. */
@JvmName("errorWithMessageOf")
@Suppress("UNCHECKED_CAST")
fun <T> errorWithMessage(message: String): Result<T> = ResultFactoryKt.errorWithMessage(message) as Result<T>

/** The result of work that was cancelled: an error carrying CancelFailure. */
@JvmName("cancelledOf")
@Suppress("UNCHECKED_CAST")
fun <T> cancelled(): Result<T> = ResultFactoryKt.cancelled() as Result<T>
