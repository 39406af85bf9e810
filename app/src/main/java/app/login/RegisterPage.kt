/*
 * Drives the registration screen: a privacy agreement line, a sex choice, one-tap mobile login,
 * WeChat login and a route to the plain mobile login page. onViewCreated wires everything in
 * order, then starts the people-count coroutine. The chosen sex is shared state that both login
 * paths pass to LoginManager. A successful login goes through refreshUserInfoAndLoginSuccess. A
 * failed one ends in a toast, the mobile login route or LoginManager.handleFailure. The flags
 * wxLoginStarted and interceptShown decide what the back button does, and job is replaced on each
 * resume and cancelled on pause and view teardown.
 */
package app.login

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.whenResumed

import cn.jalvatra.android.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.task.launchTask

import pub.fury.login.mobauth.MobAuthCancel
import pub.fury.login.mobauth.MobAuthSdkError
import pub.fury.login.mobauth.MobAuthSdkFailure
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure
import pub.fury.wechat.wxapi.WXTransactionFailure

import app.config.ConfigManager
import app.launcher.isHwChannel
import app.launcher.refreshUserInfoAndLoginSuccess
import app.navigation.ModalRouter
import app.result.Result
import location.showFailure
import location.showToast
import app.ui.base.BaseRouterActivity
import app.ui.base.BaseWindowFragment
import app.permission.AppUiUtils.buildAgreementSpan
import app.permission.AppUiUtils.showToastFromResource
import app.ui4.applyPaddingListener
import app.view2.ViewLookup
import app.wxpay.WxApi

open class RegisterPage : BaseWindowFragment(), ViewLookup {

    /**
     * The owner argument is ignored; the lookup always goes through RegisterViews.find with this
     * page.
     */
    override fun <T : View> findView(owner: ViewLookup, id: Int): T? = RegisterViews.find(this, id)

    /**
     * Open so a subclass can supply another layout; layoutId reads it on every access.
     */
    open val layoutResId: Int = R.layout.page_register

    override val layoutId: Int
        get() = layoutResId

    /**
     * Guards showMessageOnce so the argument message is toasted once per page instance, even when
     * the view is recreated.
     */
    @JvmField
    var messageShown = false
    /**
     * Set as soon as WeChat login is tapped, which turns off the back-press intercept for good.
     */
    var wxLoginStarted = false
    var interceptShown = false
    var loginStep = 0
    /**
     * Holds the coroutine launched in onResume; cancelled in onPause and onDestroyView.
     */
    var job: Job? = null
    var loginHandled = false
    /**
     * 1 selects the man images in updateSexSelection; any other value selects the woman images.
     */
    @JvmField
    var sex = 1

    /** The people count the agreement line shows; randomPeopleCountJob drifts it every 3 s. */
    var randomPeopleCount = 0

    /** Set while the count drifts down (from 5000), cleared when it turns up again (at 2000). */
    var busy = false

    /** The cached view lookup under the name the login steps call it by. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewByIdCached(owner: ViewLookup, id: Int): T? = findView<View>(owner, id) as T?

    companion object {
        // Returns false when the app id is null or empty; otherwise checkNotNull throws
        // IllegalStateException if WxApi.api is null.
        @JvmStatic
        fun isWeChatAvailable(): Boolean {
            val appId = ConfigManager.weChatAppId
            if (appId.isNullOrEmpty()) return false
            return checkNotNull(WxApi.api).isWXAppInstalled
        }
    }

    // Runs the block only after the user has accepted the privacy dialog; otherwise the app goes to background.
    open suspend fun checkPrivacyThenRun(block: suspend () -> Unit) {
        val conf = ConfigManager.paramConf
        // With no ready config, only a toast is shown: neither the dialog nor the block runs.
        if (conf == null || !conf.isReady()) {
            showToastFromResource(context, R.string.config_not_ready)
            return
        }
        // A null modal result counts as refusal.
        val confirmed = ModalRouter.getInstance().awaitResult<Boolean>("privacyConfirm") ?: false
        delay(200)
        if (!confirmed) {
            activity?.moveTaskToBack(true)
            return
        }
        // Ticking the box before the block runs lets isPrivacyChecked see consent inside it.
        protocol?.isChecked = true
        block()
    }

    open fun applyWindowInsets() {
        // Zeroes the root's top padding and passes the insets on unconsumed.
        registerRoot.applyPaddingListener { v, insets, _ ->
            v.updatePadding(top = 0)
            insets
        }
    }

    fun isPrivacyChecked(): Boolean {
        val checked = protocol?.isChecked ?: false
        // On the channel isHwChannel reports, this is true even with the box unticked.
        return checked || isHwChannel()
    }

    fun trackMobileLogin() {
        // Opens the mobile login route with the current sex and checkbox state; also the fallback
        // after most one-tap failures.
        ModalRouter.getInstance().navigate(
            "mobileLogin",
            mapOf("sex" to sex, "checked_privacy" to (protocol?.isChecked ?: false))
        )
    }

    open fun setupAgreement(view: View) {
        val context = view.context
        val cs =
            buildAgreementSpan(
                context,
                ModalRouter.getInstance(),
                getString(R.string.i_agree_user_and_privacy_agreement),
                "#FFFD326E"
            )
        messageTv.text = cs
        messageTv.linksClickable = true
        // Without a LinkMovementMethod the clickable spans in the text would not react to taps.
        messageTv.movementMethod = LinkMovementMethod()

        // The box starts unticked each time the view is built, so consent must be given again.
        protocol.isChecked = false
        protocol.buttonTintList = null
    }

    open fun bindClickListeners() {
        womanText?.setOnClickListener {
            TextDebounceClickListener(it as TextView, it, this).onClick(it)
        }
        womanCheck?.setOnClickListener {
            ImageDebounceClickListener(it as ImageView, it, this).onClick(it)
        }
        manText?.setOnClickListener {
            updateSexSelection(1)
        }
        manCheck?.setOnClickListener {
            updateSexSelection(1)
        }
        mobileBtn?.let { it.setOnClickListener(RegisterSubmitClickListener(it, it, this)) }
        // The WeChat button and its spacer are shown only when an app id is configured and WeChat
        // is installed.
        if (isWeChatAvailable()) {
            loginInnerSpace.isVisible = true
            wechatLogin.isVisible = true
        } else {
            loginInnerSpace.isVisible = false
            wechatLogin.isVisible = false
        }
        wechatLogin?.let { it.setOnClickListener(RegisterVerifyClickListener(it, it, this)) }
        otherMethodBtn?.setOnClickListener { trackMobileLogin() }
    }

    suspend fun onMobileLoginQuickClick() {
        // Returns before the loading indicator appears when the host is not a BaseRouterActivity.
        val activity = activity as? BaseRouterActivity ?: return
        ModalRouter.getInstance().showLoading()
        val result = LoginManager.mobileQuickLogin(requireContext(), sex)
        if (result is Result.Success) {
            ModalRouter.getInstance().hideLoading()
            // The failure callback shows the error; the success callback waits 100 ms before
            // calling proceed.
            refreshUserInfoAndLoginSuccess(activity, null, {
                showFailure(it, false)
            }, {
                delay(100)
                it.proceed()
            })
        }
        if (result is Result.Error) {
            val failure = result.error
            ModalRouter.getInstance().hideLoading()
            // SDK failures toast and then fall back to the mobile login route; MobAuthCancel
            // leaves the user on this page with no message.
            when (failure) {
                is MobAuthSdkFailure -> {
                    showToast(failure.message, false)
                    trackMobileLogin()
                }
                is MobAuthTokenEmptyFailure -> {
                    showToast("token is empty", false)
                    trackMobileLogin()
                }
                is MobAuthSdkError -> {
                    showToast("SDK REPORT ERROR", false)
                    if (com.google.gson.internal.g_2.b) {
                        failure.cause.message?.let { Log.d("MobAuth", it) }
                    }
                    trackMobileLogin()
                }
                is MobAuthCancel -> {
                }
                else -> {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("MobAuth", "report a error -> ${failure.message}")
                    }
                    trackMobileLogin()
                    // Unrecognised failures both route to mobile login and go to LoginManager's
                    // shared handler.
                    LoginManager.handleFailure(failure)
                }
            }
        }
    }

    fun onWxLoginClick() {
        // Set before the activity check, so the intercept stays off even if this returns early.
        wxLoginStarted = true
        val activity = activity as? BaseRouterActivity ?: return
        // Disabled while login runs; the success-failure, success-proceed and error paths each
        // re-enable it.
        setLoginButtonEnabled(false)
        LoginManager.startWechatLogin(sex, { result ->
            when (result) {
                is Result.Success -> {
                    refreshUserInfoAndLoginSuccess(activity, null, {
                        setLoginButtonEnabled(true)
                        showFailure(it, false)
                    }, {
                        delay(100)
                        setLoginButtonEnabled(true)
                        it.proceed()
                    })
                }
                is Result.Error -> {
                    val failure = result.error
                    setLoginButtonEnabled(true)
                    if (failure is WXTransactionFailure) {
                        // Shows both the sent and the received transaction values from the
                        // mismatch.
                        showToast("微信授权事务异常 ${failure.sentTransaction} : ${failure.receivedTransaction}", false)
                    } else {
                        LoginManager.handleFailure(failure)
                    }
                }
            }
        }, this)
        // Re-enable the button once the page is back in the foreground.
        launchTask {
            // whenResumed suspends until the activity is resumed, so the button comes back after
            // the user returns from WeChat.
            activity.lifecycle.whenResumed {
                setLoginButtonEnabled(true)
            }
        }
    }

    open fun updateSexSelection(newSex: Int) {
        sex = newSex
        if (newSex == 1) {
            manCheck?.setImageResource(R.drawable.image_sex_man_selected)
            womanCheck?.setImageResource(R.drawable.image_sex_woman_unselected)
        } else {
            manCheck?.setImageResource(R.drawable.image_sex_man_unselected)
            womanCheck?.setImageResource(R.drawable.image_sex_woman_selected)
        }
    }

    suspend fun awaitSexSelection(): Boolean? {
        // Null when the selectSex modal yields no result.
        return ModalRouter.getInstance().awaitResult("selectSex")
    }

    open fun showMessageOnce() {
        if (!messageShown) {
            messageShown = true
            // A missing message argument is toasted as an empty string.
            showToast(arguments?.getString("message") ?: "", true)
        }
    }

    fun setLoginButtonEnabled(isEnable: Boolean) {
        wechatLogin?.isEnabled = isEnable
    }

    override fun onBackPressed(): Boolean {
        if (!wxLoginStarted) {
            // Before WeChat login, the first back press shows the intercept modal once, if not
            // disabled in config and WeChat is available.
            if (!ConfigManager.isInterceptDisabled() && !interceptShown && isWeChatAvailable()) {
                ModalRouter.getInstance().showModal("wxLoginIntercept") { interceptShown = true }
                return true
            }
        }
        // Always consumes the back press, so this page is never popped by it; the whole task goes
        // to background.
        activity?.moveTaskToBack(true)
        return true
    }

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        job?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // Cancels and clears any earlier job so only one re-enable coroutine exists at a time.
        job?.let {
            it.cancel()
            job = null
        }
        job = launch { setLoginButtonEnabled(true) }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessageOnce()
        applyWindowInsets()
        setupAgreement(view)
        // Redraws the images for the current sex, default 1, or a value kept while only the view
        // was rebuilt.
        updateSexSelection(sex)
        bindClickListeners()
        // Passes the page itself so the coroutine can update randomPeopleCount and busy.
        launch { randomPeopleCountJob(this@RegisterPage) }
    }

    /**
     * Draws a span's text in the given colour, bold by default and without underline.
     */
    inner class AgreementSpan(
        val color: Int = Color.parseColor("#FFFD326E"),
        val bold: Boolean = true,
        val underline: Boolean = false
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isFakeBoldText = bold
            ds.isUnderlineText = underline
        }

        override fun onClick(widget: View) {
        }
    }
}
