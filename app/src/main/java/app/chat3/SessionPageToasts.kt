package app.chat3

import location.AppUtilsKt
import pub.fury.meta.Failure

/** Shows a failure the way the session pages show text toasts (its message, or its resource). */
fun showToast(failure: Failure, retry: Boolean) = AppUtilsKt.showFailure(failure, retry)
