package app.profit

import location.showFailure
import pub.fury.meta.Failure

/** Shows a failure's message as a short toast: the no-argument form the profit pages call. */
internal fun <T : Failure> T?.showFailure() = showFailure(false)

/** The value of a successful result, else null. */
internal fun <T> app.result.Result<T>.getOrNull(): T? = dataOrNull
