/*
 * Binds a phone number to the current login. The user enters a number of at least 11 characters
 * starting with 1, requests an SMS code, then submits phone plus code through
 * LoginManager.titanMobileLogin with the stored session id. btnLoginSubmit requests the code and
 * is enabled only for such a phone while no countdownJob is active. loginBtnLogin submits and is
 * enabled only when the code field holds 4 or 8 characters. The time of the last successful code
 * request is kept in EmptyCookieJar.lastTimestamp so a recreated page can resume the remaining
 * countdown, and the outcome goes to publishResult: true after login, false on skip.
 */
package app.login

import cn.jalvatra.android.R
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.callRemoteV2
import pub.fury.network.http.Resp
import retrofit2.Call
import app.config.ConfigManager
import app.dialog.ConfirmDialog
import app.launcher.isHwChannel
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.api.user.LoginResp
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import pub.fury.blast.error.ApiFailure

/**
 * Views are resolved through the ViewLookup override, so every findView call in this class goes
 * through viewFinder.
 */
class BindMobilePage : BaseWindowFragment(), ViewLookup {

    private val layoutRes = R.layout.fragment_bind_mobile
    /**
     * Holds the running countDown coroutine; updateSubmitState treats an active job as loading and
     * keeps the send-code button disabled. Each new countdown cancels the previous one first, so
     * only one runs at a time.
     */
    private var countdownJob: Job? = null
    /**
     * Read from the fragment arguments on first access; missing arguments or a missing key give
     * false, which hides the skip button.
     */
    private val canSkip = lazy {
        arguments?.getBoolean("can_skip") ?: false
    }
    private val viewFinder = ViewCache()

    /**
     * Returns true when the agreement checkbox is checked or isHwChannel() is true. Otherwise it
     * shows the login_ready toast, plays a Tada animation on the agreement container and returns
     * false. A missing checkbox counts as unchecked.
     */
    private fun isAgreed(page: BindMobilePage): Boolean {
        val agreementCheckbox = findView<CheckBox>(page, R.id.agreementCheckbox)
        val isChecked = (agreementCheckbox?.isChecked == true) || isHwChannel()

        if (!isChecked) {
            page.context?.let { context ->
                AppUiUtils.showToastFromResource(context, R.string.login_ready)
            }
            findView<LinearLayout>(page, R.id.useragreement_container)?.let { view ->
                YoYo.with(Techniques.Tada)
                    .repeat(0)
                    .duration(500L)
                    .playOn(view)
            }
        }
        return isChecked
    }

    /**
     * With direct set, applies enabled to the send-code button as given. Otherwise enabled=false
     * always disables it, and enabled=true enables it only if the trimmed phone has at least 11
     * characters, starts with 1 and no countdown is active; for example "12345678901" with no
     * countdown enables it, while "22345678901" does not.
     */
    fun updateSubmitState(enabled: Boolean, direct: Boolean) {
        if (direct) {
            findView<MaterialButton>(this, R.id.btnLoginSubmit)?.isEnabled = enabled
            return
        }
        if (enabled) {
            val phone = findView<EditText>(this, R.id.phoneEditText)?.text?.toString()?.trim() ?: ""
            val isPhoneNonEmptyStartingWith1 = phone.length >= 11 && phone.startsWith("1")
            val isLoading = countdownJob?.isActive == true

            val canSubmit = isPhoneNonEmptyStartingWith1 && !isLoading
            findView<MaterialButton>(this, R.id.btnLoginSubmit)?.isEnabled = canSubmit
        } else {
            findView<MaterialButton>(this, R.id.btnLoginSubmit)?.isEnabled = false
        }
    }

    override fun <T : View> findView(owner: ViewLookup, id: Int): T? {
        return viewFinder.findView(owner, id)
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        findView<ImageView>(this, R.id.iv_back)?.let { backButton ->
            backButton.setOnClickListener {
                // Disabled while clearHistory is dispatched and re-enabled after 500 ms to absorb
                // repeated taps; clearHistory runs in a new MainScope rather than the fragment's
                // own scope.
                backButton.isClickable = false
                MainScope().launch {
                    clearHistory()
                }
                backButton.postDelayed({ backButton.isClickable = true }, 500L)
            }
        }

        // Pre-checked unless ConfigManager.isExtraFlagOne is set; the !! calls require the layout
        // to contain these views.
        findView<CheckBox>(this, R.id.agreementCheckbox)!!.isChecked = !ConfigManager.isExtraFlagOne
        findView<CheckBox>(this, R.id.agreementCheckbox)!!.setButtonTintList(null)

        findView<TextView>(this, R.id.useragreement)!!.let {
            it.text = AppUiUtils.buildAgreementSpan(
                view.context,
                ModalRouter.getInstance(),
                getString(R.string.i_agree_user_and_privacy_agreement),
                "#FFFD326E"
            )
            it.setLinksClickable(true)
            // LinkMovementMethod lets the clickable spans built by buildAgreementSpan receive
            // taps.
            it.movementMethod = LinkMovementMethod()
        }

        // Both buttons start disabled; only the text watchers below can enable them.
        findView<MaterialButton>(this, R.id.loginBtnLogin)!!.isEnabled = false
        updateSubmitState(enabled = false, direct = false)
        findView<EditText>(this, R.id.phoneEditText)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(
                editable: Editable?
            ) {
                // Any phone edit re-runs the phone and countdown check for the send-code button.
                updateSubmitState(
                    enabled = true,
                    direct = false
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findView<EditText>(this, R.id.smsCodeEditText)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(
                editable: Editable?
            ) {
                // Submit needs both a valid phone and a trimmed code of length 4 or 8, so a
                // 6-character code keeps it disabled.
                val phone = findView<EditText>(this@BindMobilePage, R.id.phoneEditText)?.text?.toString()?.trim() ?: ""
                val isPhoneNonEmptyStartingWith1 = phone.length >= 11 && phone.startsWith("1")
                if (isPhoneNonEmptyStartingWith1) {
                    val code = editable?.toString()?.trim() ?: ""
                    val isCodeValid = code.length == 4 || code.length == 8
                    findView<MaterialButton>(this@BindMobilePage, R.id.loginBtnLogin)?.isEnabled = isCodeValid
                } else {
                    findView<MaterialButton>(this@BindMobilePage, R.id.loginBtnLogin)?.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findView<MaterialButton>(this, R.id.btnLoginSubmit)?.let { sendCodeButton ->
            sendCodeButton.setOnClickListener {
                sendCodeButton.isClickable = false
                this@BindMobilePage.launch {
                    // Agreement is checked before any network call; declining returns early, and
                    // the delayed post below still re-enables the button.
                    if (!isAgreed(this@BindMobilePage)) return@launch

                    val phone = findView<EditText>(this@BindMobilePage, R.id.phoneEditText)
                        ?.text?.toString()?.trim() ?: return@launch

                    // Requests a code for purpose "bind" with country code 86.
                    val result = callRemoteV2(null, SendSmsCodeCoroutine(86, phone, "bind", null) as suspend () -> Call<Resp<Any>>)
                    if (result is Result.Success) {
                        AppUiUtils.showToast(sendCodeButton.context, "获取验证码成功")
                        // Stored in seconds, the same unit the resume calculation below uses.
                        EmptyCookieJar.lastTimestamp = System.currentTimeMillis() / 1000
                        countdownJob?.cancel()
                        // The 60-second countdown is launched in the fragment's scope and stored
                        // so that updateSubmitState sees it as active.
                        countdownJob = this@BindMobilePage.launch(
                            block = { countDown(this@BindMobilePage, 60) }
                        )
                    }

                    if (result is Result.Error) {
                        Log.e("MOBILE", "get sms code error ->${result.error.message}")
                        AppUiUtils.showToast(sendCodeButton.context, "获取验证码失败")
                    }
                }
                // Posted right after launching, so the button becomes clickable again after 500 ms
                // even if the request is still running.
                sendCodeButton.postDelayed({ sendCodeButton.isClickable = true }, 500L)
            }
        }

        // Resume the resend countdown if the last code was sent less than 60 seconds ago
        val elapsedSeconds = System.currentTimeMillis() / 1000 - 60 - EmptyCookieJar.lastTimestamp
        // Example: last send at 1000 s and now 1030 s gives 1030 - 60 - 1000 = -30, so 30 seconds
        // remain; at 1070 s the value is +10, remaining is 0 and nothing resumes.
        val remainingSeconds = if (elapsedSeconds > 0) 0 else abs(elapsedSeconds.toInt())
        if (remainingSeconds > 0) {
            countdownJob?.cancel()
            countdownJob = launch(
                block = { countDown(this@BindMobilePage, remainingSeconds) }
            )
        }

        findView<MaterialButton>(this, R.id.loginBtnLogin)?.let { loginButton ->
            loginButton.setOnClickListener {
                loginButton.isClickable = false
                this@BindMobilePage.launch {
                    if (!isAgreed(this@BindMobilePage)) return@launch

                    val phone = findView<EditText>(this@BindMobilePage, R.id.phoneEditText)
                        ?.text?.toString()?.trim() ?: return@launch

                    // Rechecked at submit time; an invalid phone shows please_entry_correct_phone
                    // and stops before any request.
                    if (phone.length < 11 || !phone.startsWith("1")) {
                        AppUiUtils.showToastFromResource(loginButton.context, R.string.please_entry_correct_phone)
                        return@launch
                    }

                    val code = findView<EditText>(this@BindMobilePage, R.id.smsCodeEditText)
                        ?.text?.toString()?.trim() ?: return@launch

                    if (code.length != 4 && code.length != 8) {
                        AppUiUtils.showToastFromResource(loginButton.context, R.string.please_entry_vertify)
                        return@launch
                    }

                    // The session id comes from LoginManager; without one the bind is not sent and
                    // login_error_flow is shown.
                    val sessionId = LoginManager.sessionId
                    if (sessionId.isNullOrEmpty()) {
                        AppUiUtils.showToastFromResource(loginButton.context, R.string.login_error_flow)
                        return@launch
                    }

                    val gender = LoginManager.getGender()

                    val result = LoginManager.titanMobileLogin(
                        phone,
                        code,
                        86,
                        gender,
                        sessionId
                    )
                    // On success, LoginManager.getLoginInfo is called before publishResult(true)
                    // reports the bind.
                    if (result is Result.Success) {
                        val response: LoginResp = result.value
                        LoginManager.getLoginInfo()
                        publishResult(true)
                    }

                    // An ApiFailure with code 60017 shows a dialog with tips_dialog_title and
                    // force_bind_msg and no cancel button, awaited inside the coroutine; every
                    // other error goes to showFailure.
                    result.onErrorAsync { exception ->
                        if (exception is ApiFailure && exception.code == 60017) {
                            ConfirmDialog.Factory.showAndAwait(
                                title = this@BindMobilePage.getString(R.string.tips_dialog_title),
                                content = this@BindMobilePage.getString(R.string.force_bind_msg),
                                hideCancel = true,
                                cancelable = true,
                            )
                        } else {
                            exception.showFailure(true)
                        }
                    }
                }
                loginButton.postDelayed({ loginButton.isClickable = true }, 500L)
            }
        }

        // Hidden unless can_skip was passed as true, and the click listener is attached only in
        // that case.
        findView<MaterialButton>(this, R.id.skip)!!.let { skipButton ->
            skipButton.visibility = if (!canSkip.value) View.GONE else View.VISIBLE
        }
        if (canSkip.value) {
            findView<MaterialButton>(this, R.id.skip)?.let { skipButton ->
                skipButton.setOnClickListener {
                    skipButton.isClickable = false
                    MainScope().launch {
                        // Skipping reports false through publishResult from a fresh MainScope.
                        publishResult(false)
                    }
                    skipButton.postDelayed({ skipButton.isClickable = true }, 500L)
                }
            }
        }
    }
}
