/*
 * Drives a phone-number and SMS-code login screen, with an optional WeChat login button. Typing a
 * phone number re-evaluates the send-code button; tapping it calls the SMS endpoint, stores the
 * send time in seconds on EmptyCookieJar and starts a 60-second countdown job. Typing a 4- or
 * 8-character code starts loginWithCode automatically, with no submit button. Every network action
 * first passes checkAgreement. The countdown job is shared state: updateSubmitButton keeps the
 * send-code button disabled while it is active, and onViewCreated resumes it from the stored
 * timestamp.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import app.api.callRemoteV2
import pub.fury.network.http.Resp
import retrofit2.Call
import app.config.ConfigManager
import app.dialog.LoadingDialog
import com.blankj.utilcode.util.KeyboardUtils
import app.launcher.isHwChannel
import app.launcher.refreshUserInfoAndLoginSuccess
import location.showFailure
import app.navigation.ModalRouter
import app.navigation.show
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.userdetail.MultiActionClickListener
import app.wxpay.WxApi
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.LoginResp
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import pub.fury.blast.error.ApiFailure
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.task.launchDelayed
import kotlin.math.abs

open class MobileLoginPage : BaseWindowFragment(), AndroidExtensionsBase
{
    private val layoutRes = R.layout.page_login_mobile
    private var countdownJob: Job? = null
    // Read lazily on first use; requireArguments throws if the fragment has no arguments bundle,
    // and getInt yields 0 when the "sex" key is absent.
    private val sex by lazy {
        requireArguments().getInt("sex")
    }
    private val checkedPrivacy by lazy {
        arguments?.getBoolean("checked_privacy") ?: false
    }

    override val layoutId: Int get() = layoutRes
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        findViewByIdCached<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener(MultiActionClickListener(13, this))

        // The agreement box is cleared on every view creation, so the user must tick it again
        // after the view is rebuilt.
        findViewByIdCached<CheckBox>(this, R.id.login_checkbox_agreement).isChecked = false
        findViewByIdCached<CheckBox>(this, R.id.login_checkbox_agreement).buttonTintList = null
        val textViewAgreement = findViewByIdCached<TextView>(this, R.id.mobile_login_agreement)
        textViewAgreement.text = AppUiUtils.buildAgreementSpan(
            view.context, ModalRouter.getInstance(),
            getString(R.string.i_agree_user_and_privacy_agreement), "#FFFD326E"
        )
        textViewAgreement.linksClickable = true
        textViewAgreement.movementMethod = LinkMovementMethod()


        // The send-code button starts disabled and is only re-evaluated when the phone text
        // changes.
        updateSubmitButton(false, false)
        val editPhone = findViewByIdCached<EditText>(this, R.id.phoneEditText)
        editPhone.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?)
            {
                val phone = s?.toString()?.trim() ?: ""
                // Exactly 11 characters not starting with "1" shows an alert dialog but does not
                // block the update below; the send-code button still stays disabled through
                // updateSubmitButton's own check.
                if (phone.length == 11 && !phone.startsWith("1"))
                {
                    ModalRouter.getInstance().show("phoneIllegalAlert")
                }
                updateSubmitButton(true, false)
            }
        })
        val btnSendCode = findViewByIdCached<MaterialButton?>(this, R.id.send_code)
        if (btnSendCode != null)
        {
            btnSendCode.setOnClickListener(
                SendCodeClickListener(
                    btnSendCode,
                    btnSendCode,
                    this
                )
            )
        }
        val editSmsCode = findViewByIdCached<EditText>(this, R.id.smsCodeEditText)
        editSmsCode.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?)
            {
                val smsCode = s?.toString() ?: ""
                // Only lengths 4 and 8 count as a complete code; reaching either one triggers the
                // login attempt without a button press.
                val codeValid = smsCode.length == 4 || smsCode.length == 8
                if (codeValid)
                {
                    this@MobileLoginPage.launchDelayed(0L) {
                        if (!checkAgreement(this@MobileLoginPage))
                        {
                            return@launchDelayed
                        }
                        // 验证手机号
                        val phone = findViewByIdCached<EditText?>(this@MobileLoginPage, R.id.phoneEditText)
                            ?.text?.toString()?.trim() ?: return@launchDelayed
                        // The phone number is re-validated here because the code field can be
                        // completed while the phone field is still short or invalid, for example
                        // "1380000" is rejected with a toast.
                        if (phone.length < 11 || !phone.startsWith("1"))
                        {
                            AppUiUtils.showToastFromResource(
                                this@MobileLoginPage.context,
                                R.string.login_error_phone_required
                            )
                            return@launchDelayed
                        }
                        // 验证 SMS 验证码
                        val smsCodeInput = findViewByIdCached<EditText?>(this@MobileLoginPage, R.id.smsCodeEditText)
                            ?.text?.toString()?.trim() ?: return@launchDelayed
                        // The code is re-read and trimmed, so a value that reached 4 characters
                        // only because of spaces fails here and shows a toast instead of logging
                        // in.
                        if (!(smsCodeInput.length == 4 || smsCodeInput.length == 8))
                        {
                            AppUiUtils.showToastFromResource(
                                this@MobileLoginPage.context,
                                R.string.login_error_sms_code_required
                            )
                            return@launchDelayed
                        }
                        loginWithCode(this@MobileLoginPage, phone, smsCodeInput)
                    }
                }
            }
        })

        // Resume the send-code countdown if the last code was sent less than 60 seconds ago
        val now = System.currentTimeMillis() / 1000
        val last = EmptyCookieJar.lastTimestamp
        // Example: a last send at 1000 s and now at 1025 s gives diff = 965 - 1000 = -35, so the
        // countdown resumes at 35. At now = 1070 s the diff is 10, which is positive, so startFrom
        // is 0 and no countdown starts.
        val diff = (now - 60) - last
        val startFrom = if (diff > 0) 0 else abs(diff.toInt())

        if (startFrom > 0)
        {
            // Any running countdown is cancelled first, so only one job ever drives the button.
            countdownJob?.cancel()
            countdownJob = launch(block = CountDownContinuation(this, startFrom))
        }

        val wxAppId = ConfigManager.weChatAppId
        // checkNotNull throws if WxApi.api is null. Because of short-circuiting, that check runs
        // only when a non-empty WeChat app id is configured.
        if (wxAppId != null && wxAppId.isNotEmpty() && checkNotNull(WxApi.api).isWXAppInstalled)
        {
            findViewByIdCached<LinearLayout>(this, R.id.otherLoginWay).visibility = View.VISIBLE
            findViewByIdCached<MaterialButton>(this, R.id.wechatLogin).visibility = View.VISIBLE
        } else
        {
            findViewByIdCached<LinearLayout>(this, R.id.otherLoginWay).visibility = View.GONE
            findViewByIdCached<MaterialButton>(this, R.id.wechatLogin).visibility = View.GONE
        }
        // The lookup may return null, so a missing button simply leaves no listener attached.
        val btnLogin = findViewByIdCached<MaterialButton?>(this, R.id.wechatLogin)
        if (btnLogin != null)
        {
            btnLogin.setOnClickListener(
                LoginClickListener(
                    btnLogin,
                    btnLogin,
                    this
                )
            )
        }
        launchDelayed(0L) {
            // The 200 ms wait comes before the phone field is focused and the soft keyboard is
            // shown.
            delay(200)
            val editPhone = findViewByIdCached<EditText?>(this@MobileLoginPage, R.id.phoneEditText)
            editPhone?.let {
                it.requestFocus()
                KeyboardUtils.showSoftInput(it)
            }
        }
        // Tapping the background layout hides the keyboard through LayoutClickListener.
        val loginLayout = findViewByIdCached<LinearLayout?>(this, R.id.login_layout_main)
        if (loginLayout != null)
        {
            loginLayout.setOnClickListener(
                LayoutClickListener(
                    loginLayout,
                    loginLayout
                )
            )
        }
    }

    // button and button1 receive the same view from onViewCreated. The first is used for click
    // locking, the second for the toast context.
    class SendCodeClickListener(
        val button: View,
        val button1: View,
        val page: MobileLoginPage
    ) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            // Clicks are blocked at once and re-enabled after 500 ms by ReEnableSendCodeRunnable,
            // whether or not the request has finished. Taps within that half second are ignored.
            button.setClickable(false)
            MainScope().launch {
                if (!checkAgreement(page))
                {
                    return@launch
                }
                val phoneStr = page.findViewByIdCached<EditText?>(page, R.id.phoneEditText)
                    ?.text?.toString() ?: return@launch
                val phone = phoneStr.trim()

                // The request uses country code 86 and the trimmed phone text, with no local
                // format check here. The server result decides success or error.
                val sendResult = callRemoteV2(
                    check = null,
                    f = SendSmsCodeCoroutine(86, phone, "register", null) as suspend () -> Call<Resp<Any>>
                )

                if (sendResult is Result.Success)
                {
                    AppUiUtils.showToastFromResource(button1.context, R.string.sent_verify_code)
                    // The send time is stored in seconds, the same unit onViewCreated uses when it
                    // resumes the countdown.
                    EmptyCookieJar.lastTimestamp = System.currentTimeMillis() / 1000
                    page.countdownJob?.cancel()
                    // The countdown starts from a full 60. While it is active, updateSubmitButton
                    // keeps the send-code button disabled.
                    page.countdownJob = page.launch(block = CountDownContinuation(page, 60))
                }


                if (sendResult is Result.Error)
                {
                    val error = sendResult.error
                    Log.e("MOBILE", "get sms code error ->${error.message}")
                    // On failure the error is logged under tag "MOBILE", passed to showFailure,
                    // and no countdown starts.
                    showFailure(error, false)
                }
            }
            button.postDelayed(ReEnableSendCodeRunnable(button), 500)
        }
    }

    class ReEnableSendCodeRunnable(val button: View) : Runnable
    {
        override fun run()
        {
            button.setClickable(true)
        }
    }

    // With mobileOnly, the button takes the given state directly. Otherwise it is enabled only
    // when enabled is true, the trimmed phone has at least 11 characters starting with "1", and no
    // countdown is active. "13800000000" with no countdown enables it; "23800000000" does not.
    fun updateSubmitButton(enabled: Boolean, mobileOnly: Boolean)
    {
        if (mobileOnly)
        {
            findViewByIdCached<MaterialButton?>(this, R.id.send_code)?.isEnabled = enabled
            return
        }

        var buttonEnabled = false
        if (enabled)
        {
            val inputPhone = findViewByIdCached<EditText?>(this, R.id.phoneEditText)
                ?.text?.toString()?.trim() ?: ""
            // countdownJob?.isActive != true treats a null job the same as a finished one.
            buttonEnabled = (inputPhone.length >= 11 && inputPhone.startsWith("1")) && (countdownJob?.isActive != true)
        }
        findViewByIdCached<MaterialButton?>(this, R.id.send_code)?.isEnabled = buttonEnabled
    }


    class LoginClickListener(
        val button: View,
        val button1: View,
        val page: MobileLoginPage
    ) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            button.setClickable(false)
            MainScope().launch {
                if (!checkAgreement(page))
                {
                    return@launch
                }
                // The WeChat button is disabled before the login starts. Re-enabling it is left to
                // setLoginEnabled callers outside this listener.
                page.setLoginEnabled(false)
                LoginManager.startWechatLogin(sex = page.sex, callback = WxLoginClickContinuation(page), fragment = page)
                // whenStateAtLeast suspends until the page lifecycle is at least RESUMED, then
                // runs WxLoginClickCoroutine. This typically happens when the user returns from
                // the WeChat app.
                page.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, WxLoginClickCoroutine(page, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            // Only the click lock is lifted after 500 ms. The enabled state set through
            // setLoginEnabled is separate.
            button.postDelayed(ReEnableLoginRunnable(button), 500)
        }
    }

    class ReEnableLoginRunnable(val button: View) : Runnable
    {
        override fun run()
        {
            button.setClickable(true)
        }
    }

    fun setLoginEnabled(enabled: Boolean)
    {
        findViewByIdCached<MaterialButton?>(this, R.id.wechatLogin)?.setEnabled(enabled)
    }

    // layout is the view whose clicks are throttled, and entityId is the view passed to
    // hideSoftInput; onViewCreated passes the same layout for both.
    class LayoutClickListener(
        val layout: View,
        val entityId: View
    ) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            layout.setClickable(false)
            MainScope().launch {
                KeyboardUtils.hideSoftInput(entityId)
            }
            layout.postDelayed(ReEnableLayoutRunnable(layout), 500)
        }
    }

    class ReEnableLayoutRunnable(val layout: View) : Runnable
    {
        override fun run()
        {
            layout.setClickable(true)
        }
    }

    private val viewDelegate = AndroidExtensionsImpl()

    // All view lookups in this class go through the AndroidExtensionsImpl instance held by the
    // page.
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T
    {
        return viewDelegate.findViewByIdCached(owner, id)
    }

    companion object
    {
        const val ZERO = 0

        /** (hash + value's hash) * multiplier: one step of a data class's hashCode (FeedsModel's counts). */
        @JvmStatic
        fun hashLong(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

        // Runs the code login from the code field's watcher. It shows a loading dialog, calls
        // titanMobileLogin with country code 86 and the page's sex argument, and hides the dialog
        // on both success and error.
        @JvmStatic
        suspend fun loginWithCode(loginPage: MobileLoginPage, phone: String, smsCode: String)
        {
            // INVISIBLE hides the earlier error text but keeps its layout space, so the form does
            // not shift.
            loginPage.findViewByIdCached<TextView?>(loginPage, R.id.error_msg)?.visibility = View.INVISIBLE
            LoadingDialog.show(ModalRouter.getInstance())
            val loginResult = LoginManager.titanMobileLogin(
                phone, smsCode, 86,
                loginPage.sex, ""
            )



            if (loginResult is Result.Success)
            {
                val loginResp: LoginResp = loginResult.value
                LoadingDialog.hide(ModalRouter.getInstance())
                // If the host is not a MainActivity, the dialog is hidden and nothing further
                // happens on success.
                val act = loginPage.activity as? MainActivity


                if (act != null)
                {
                    // refreshUserInfoAndLoginSuccess receives the source tag "Mobile", a failure
                    // handler that shows the error, and a step that waits 100 ms before calling
                    // proceed.
                    refreshUserInfoAndLoginSuccess(
                        act, "Mobile",
                        { showFailure(it, false) }, { delay(100); it.proceed() }
                    )
                }
            }


            if (loginResult is Result.Error)
            {
                val error = loginResult.error
                LoadingDialog.hide(ModalRouter.getInstance())
                // An ApiFailure with code 60014 shows the login_unregistered text inline in
                // error_msg. Every other error is passed to LoginManager.handleFailure.
                if (error is ApiFailure && error.code == 60014)
                {
                    loginPage.findViewByIdCached<TextView?>(loginPage, R.id.error_msg)?.visibility = View.VISIBLE
                    loginPage.findViewByIdCached<TextView?>(loginPage, R.id.error_msg)?.text = loginPage.getString(R.string.login_unregistered)
                } else
                {
                    LoginManager.handleFailure(error)
                }
            }
        }

        // Returns true when the agreement box is ticked or isHwChannel() is true. A missing
        // checkbox counts as unticked. When the check fails, a toast is shown only if the page
        // still has a context, but false is returned either way.
        fun checkAgreement(loginPage: MobileLoginPage): Boolean
        {
            return if (loginPage.findViewByIdCached<CheckBox?>(loginPage, R.id.login_checkbox_agreement)?.isChecked != true && !isHwChannel())
            {
                loginPage.context?.let {
                    AppUiUtils.showToastFromResource(it, R.string.login_error_agreement_required)
                }
                false
            } else
            {
                true
            }
        }
    }
}
