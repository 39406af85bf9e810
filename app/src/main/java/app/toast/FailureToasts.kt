package app.toast

import location.AppUtilsKt
import pub.fury.meta.Failure

/**
 * Shows this failure's message as a toast (nothing for a missing, cancelled, timed-out or unknown
 * failure; see AppUtilsKt.showFailure). [isTitanTag] is the flag AppUtilsKt.showFailure takes
 * second: true shows the long toast.
 */
fun <T : Failure> T?.showFailure(isTitanTag: Boolean = false) = AppUtilsKt.showFailure(this, isTitanTag)
