/*
 * Turns a Failure into a user-facing outcome and merges Fragment arguments. For a
 * ConnectionFailure or ServerFailure, handleFailure shows a Material dialog and suspends until the
 * continuation handed to its button listeners is resumed, yielding the Boolean result. Cancelling
 * the caller's coroutine instead hands the shown dialog to a dismisser. Any other failure is
 * shown, and the app exits two seconds later. appendArguments copies a Bundle's entries into the
 * fragment's arguments, creating a Bundle when there is none.
 */
@file:JvmName("UtilsKt")

package app.navigation

import android.os.Bundle
import cn.jalvatra.android.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import location.showFailure
import pub.fury.blast.error.ConnectionFailure
import pub.fury.blast.error.ServerFailure
import pub.fury.meta.Failure

internal suspend fun handleFailure(failure: Failure, context: AppCompatActivity): Boolean {
    if (failure is ConnectionFailure) {

        val msg = context.getString(R.string.outer_internal_error)
        return suspendCancellableCoroutine { continuation ->

            val builder = MaterialAlertDialogBuilder(context, 0)
            // Back presses and outside taps cannot close the dialog, so only the buttons or
            // cancellation end the wait.
            builder.setCancelable(false)
            builder.setTitle(msg)
            builder.setMessage(context.getText(R.string.connection_failure_reason))
            builder.setPositiveButton(R.string.toast_system_setting, WirelessSettingsClickListener(continuation))
            builder.setNegativeButton(R.string.cancel, PositiveClickListener(continuation))
            val dialog = builder.show()
            // Without this, a cancelled caller would leave the dialog on screen with nothing
            // waiting for it.
            continuation.invokeOnCancellation(DialogDismisser(dialog))
        }
    } else if (failure is ServerFailure) {

        val msg = "${failure.code} ${failure.message}"
        return suspendCancellableCoroutine { continuation ->

            val builder = MaterialAlertDialogBuilder(context, 0)
            builder.setCancelable(false)
            builder.setTitle(R.string.server_exception)
            builder.setMessage(msg)
            builder.setPositiveButton(R.string.cancel, PositiveClickListener2(continuation))
            builder.setNegativeButton(R.string.logout, DismissClickListener(continuation))
            val dialog = builder.show()
            continuation.invokeOnCancellation(DialogDismisser2(dialog))
        }
    } else {
        // The failure is shown first, then 2 s pass before exitApp runs; false is returned only if
        // exitApp returns.
        failure.showFailure(true)
        delay(2_000)
        AppUtils.exitApp()
        return false
    }
}

/**
 * 扩展函数：将参数合并到已有的 arguments 中
 */
fun Fragment.appendArguments(args: Bundle?) {
    // A null or empty bundle leaves the existing arguments untouched.
    if (args == null || args.isEmpty) return
    val existing = arguments ?: Bundle()
    // Keys already present are overwritten by the incoming values.
    existing.putAll(args)
    arguments = existing
}
