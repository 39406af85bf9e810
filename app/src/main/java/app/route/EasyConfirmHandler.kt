/*
 * Adapts the DialogHost presenter interface to ConfirmDialog. Each show call launches a coroutine
 * on the main dispatcher, suspends until the dialog reports a choice, and then runs the matching
 * callback. show returns before the user answers, so callers learn the outcome only through
 * onConfirm or onCancel.
 */
package app.route

import android.content.Context
import app.dialog.ConfirmDialog
import cn.jalvatra.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.DialogHost

class EasyConfirmHandler(private val context: Context) : DialogHost.DialogPresenter {

    override fun show(
        message: String,
        cancelable: Boolean,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val title = context.getString(R.string.profile_normal_tip_dialog_title)
            val icon = context.getString(R.string.alert_dialog_button_text_confirm)
            // showAndAwait yields true for confirm, false for cancel and null when neither was
            // chosen. Both callbacks may be null, in which case that choice simply does nothing.
            when (
                ConfirmDialog.showAndAwait(
                    desc = message,
                    showCancel = true,
                    cancelable = cancelable,
                    dismissOnConfirm = true,
                    dismissOnCancel = false,
                    title = title,
                    confirmText = icon
                )
            ) {
                true -> onConfirm?.invoke()
                false -> onCancel?.invoke()
                // The dialog was closed without a choice.
                null -> Unit
            }
        }
    }
}
