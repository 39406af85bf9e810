/*
 * Lets the user enter an Alipay name and account number and submit them for verification. A tap on
 * save disables the button for 500 ms and launches a main-thread coroutine. The coroutine reads
 * both trimmed fields and shows a toast if either is empty; otherwise it calls submitAuth.
 * submitAuth sends the pair through callApiV2 to AuthApi.saveProfile. On success it opens the
 * "authAuditing" modal, and on error it shows the failure.
 */
package app.auth

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.api.callApiV2
import app.navigation.ModalRouter
import app.navigation.request
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.ParamMaps
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure

class AliPayAuthPage: BaseWindowFragment() {

    /**
     * Only the latest save coroutine is kept, since each tap overwrites it, so onDestroyView
     * cancels just that one.
     */
    private var saveJob: Job? = null

    override val layoutId: Int
        get() = R.layout.app_page_alipay_auth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.page_toolbar)
                      .setNavigationOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<MaterialButton?>(R.id.btn_save)?.setOnClickListener {
            // Blocks repeat taps; the posted runnable restores clicks after 500 ms whether or not
            // the request has finished.
            it.isClickable = false
            saveJob = MainScope().launch {
                // A missing field yields an empty string; "  Li  " becomes "Li".
                val alipayName = requireView().findViewById<EditText?>(R.id.et_alipay_name)?.text?.trim()?.toString() ?: ""
                val alipayAccountNo = requireView().findViewById<EditText?>(R.id.et_alipay_account_no)?.text?.trim()?.toString() ?: ""

                // After trimming, any empty value stops the submit and only the toast appears.
                if(listOf<String>(alipayName, alipayAccountNo).any { it == null || it.isEmpty() }){
                    AppUiUtils.showToast(it.context, "请完善相关信息")
                }else{
                    submitAuth(alipayAccountNo = alipayAccountNo, realName = alipayName)
                }
            }
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }

    }

    override fun onDestroyView() {
        // Cancelling first stops the coroutine from calling requireView(), which would throw once
        // the view is gone.
        saveJob?.cancel()
        super.onDestroyView()
    }

    private suspend fun submitAuth(realName: String, alipayAccountNo: String) {
        val result = callApiV2(null) { AuthApi.saveProfile(it, realName, alipayAccountNo) }
        when(result){
            is Result.Success -> {
                // The Boolean the modal returns is ignored; the request carries only the
                // account-verify title.
                ModalRouter.getInstance().request<Boolean>(
                    "authAuditing",
                    ParamMaps.mapOfPair("title", getString(R.string.app_account_verify))
                )
            }
            is Result.Error -> result.error.showFailure(false)
            else -> null
        }
    }

    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val DEFAULT_FLAG = 0
    }
}
