/*
 * A dialog for entering an invite code and binding it to the account. The close button publishes a
 * null result. Submitting reads and trims the field, shows a loading dialog and calls the bind
 * endpoint. A successful bind is followed by a refresh of the app UI config, and that refresh
 * decides whether a failure or a success toast is shown. Three hundred milliseconds after the view
 * is created, the code field takes focus and the soft keyboard opens.
 */
package app.profile.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.result.Result
import app.route.AppUIConfig
import app.toast.showFailure
import location.showResToast
import app.ui.base.BaseRouterDialog
import app.util.KeyboardUtils
import cn.jalvatra.android.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditInviteCodeModal : BaseRouterDialog() {
    override val themeResId: Int = R.style.AppDialogTheme
    override val layoutResId: Int = R.layout.page_invite_bind_code

    companion object {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeBtn = view.findViewById<ImageView>(R.id.cancel)
        closeBtn?.setOnClickListener {
            // The button is disabled for 500 ms to absorb repeated taps, then re-enabled by the
            // delayed post below.
            closeBtn.isClickable = false
            MainScope().launch {
                publishResult(null)
            }
            closeBtn.postDelayed({ closeBtn.isClickable = true }, 500)
        }
        // Back press and touches outside the dialog can also dismiss it, besides the close button.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)

        val submitBtn = view.findViewById<Button>(R.id.submit)
        submitBtn?.setOnClickListener {
            submitBtn.isClickable = false
            MainScope().launch {
                val edtCode =
                    view.findViewById<EditText>(R.id.inviteCode) ?: return@launch

                // Only a missing field or null text stops here. A blank entry is trimmed to an
                // empty string and still submitted.
                val code = edtCode.text?.toString()?.trim() ?: return@launch

                LoadingDialog.show(ModalRouter.getInstance())
                // Declared as var because the Success branch replaces it with the refresh outcome.
                var result: Result<*> = callApiV2(null) {
                    InviteApi.getApi().bindInvite(it, code)
                }
                // After a successful bind, refresh the UI config before reporting the outcome
                when (result) {
                    is Result.Success -> {
                        // If the bind succeeds but the refresh fails, the result becomes an Error
                        // and the failure branch below reports it.
                        result = AppUIConfig.getInstance().refresh()
                    }

                    is Result.Error -> {}

                    else -> throw RuntimeException("unknown Result type $result")
                }
                when {
                    // Both branches dismiss the loading dialog before giving feedback.
                    result is Result.Error -> {
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        result.error.showFailure(isTitanTag = false)
                    }

                    result is Result.Success -> {
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        showResToast(R.string.toast_invite_code_bind_success)
                        // The null result is published 100 ms after the toast, so success is
                        // signalled only by the toast.
                        delay(100)
                        publishResult(null)
                    }
                }
            }
            // This timer starts at the click and does not wait for the launched request to finish.
            submitBtn.postDelayed({ submitBtn.isClickable = true }, 500)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            val edtCode = view.findViewById<EditText>(R.id.inviteCode)
            if (edtCode != null) {
                edtCode.requestFocus()
                KeyboardUtils.showSoftInput(edtCode.context, view.findViewById<EditText>(R.id.inviteCode))
            }
        }, 300)
    }
}
