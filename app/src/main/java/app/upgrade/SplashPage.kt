/*
 * Runs the app's startup sequence behind a splash screen. onViewCreated records startTimeMillis
 * and starts a lifecycle coroutine. That coroutine goes through the network check, privacy
 * consent, one-time Startup initialization, listener callbacks and AppHost.boot, then continues in
 * onPermissionGranted. onPermissionGranted handles the upgrade prompt, waits for attribution,
 * loads config, registers WeChat, and either routes to register or runs auto login. Most aborting
 * steps post StopImServiceAction after 500 ms and return. Both the register route and the home
 * route first wait until at least 2000 ms have passed since startTimeMillis.
 */
package app.upgrade

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.attribution.AttributionLauncher
import app.boot.AppHost
import app.lifecycle.ListenerRegistry
import app.config.ConfigManager
import app.config.HostManager as UpgradeConfig
import app.login.LoginManager
import app.navigation.ModalRouter
import app.launcher.NetworkModal
import app.launcher.initConfig as loadItems
import app.launcher.refreshUserInfoAndLoginSuccess as handleAgreement
import app.launcher.showAgreementDialog
import app.result.Result
import app.route.GlobalSwitch
import app.route.LoginStore
import rtc.RtcModule
import app.startup2.OnPrivacyConfirmedContinuation
import app.startup2.Startup
import location.showFailure
import location.showToast
import app.ui.base.BaseRouterActivity
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import app.view2.ViewCache
import app.view2.ViewLookup
import app.wxpay.WxApi
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.features.child.TeenagerEnabledFailure
import com.google.gson.internal.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 启动页
 */
class SplashPage: BaseWindowFragment(), ViewLookup {

    override val layoutId: Int = R.layout.fragment_splash_page

    /**
     * Where app attribution asks for the session id it reports with (AttributionLauncher.launch
     * passes it on as the channel token source).
     */
    fun interface InitConfig {
        fun sessionId(): String?
    }

    /** Told the app attribution once it is known (an empty text when none came). */
    fun interface AttributionCallback {
        fun onAttribution(attribution: String)
    }

    /**
     * Holds -1 until onViewCreated sets it, which happens before the coroutine that reads it is
     * launched, so elapsed-time checks never see -1.
     */
    private var startTimeMillis: Long = -1
    /**
     * Every findView call on this page goes through this cache.
     */
    private val viewFinder = ViewCache()

    override fun <T : View> findView(owner: ViewLookup, id: Int): T {
        return viewFinder.findView(owner, id)
    }

    fun clearViewCache() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inset callback zeroes only the top padding, keeps the other three sides, and hands
        // back the insets it was given.
        findView<ConstraintLayout>(this, R.id.splash_page_root).applyPaddingListener { v, insets, _ ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }
        val appLogo = findView<ImageView>(this, R.id.app_logo)
        appLogo.setImageResource(R.drawable.img_splash)
        findView<TextView>(this, R.id.version_code).also {
            it.text = "V1.2.6"
        }
        startTimeMillis = System.currentTimeMillis()
        // The work runs in lifecycleScope, so it is cancelled with the fragment's lifecycle; a
        // null context skips the whole sequence.
        lifecycleScope.launchWhenCreated {
            context?.let { usePrivacyPolicy(it) }
        }
    }

    private suspend fun usePrivacyPolicy(context: Context) {
        // If the host is not a BaseRouterActivity, the sequence ends here without posting
        // anything.
        val activity = this.activity as? BaseRouterActivity ?: return

        // 1. 检查有效性
        if (!NetworkModal.check(ModalRouter.getInstance())) {
            taskHandler.postDelayed(500L, StopImServiceAction(this))
            return
        }
        // 校验协议规则
        val preStore = LoginStore.getLoginStore()
        // The flag defaults to false, so the agreement dialog appears whenever the key is absent.
        val hasSignedPrivacy = preStore.getBoolean("privacy_show", false)
        // 从本地是否第二次后打开尝试读取协议
        if (!hasSignedPrivacy) {
            val agreePrivacy = showAgreementDialog(ModalRouter.getInstance())
            if (!agreePrivacy) {
                taskHandler.postDelayed(500L, StopImServiceAction(this))
                return
            }
        }
        // Initializers run only while the flag is unset, in list order and on the main thread
        // whatever dispatcher called this; the continuation runs after all of them.
        if (Startup.initialized.get().not()) {
            withContext(Dispatchers.Main) {
                //初始化所有组件和服务
                for (obj in Startup.initializers) {
                    obj.initialize(context)
                }
                // then the deferred ones (crash reports, OAID report, analytics), once consent is given
                OnPrivacyConfirmedContinuation(context).invoke()
            }
        }
        // toList() iterates a snapshot, so a listener that adds or removes listeners inside
        // onPreResume does not alter this loop.
        for (listener in ListenerRegistry.listeners.toList()) {
            listener.onPreResume(activity)
        }
        val res = AppHost.boot(activity)
        // An error result stops the flow here, and unlike the other exits nothing is posted.
        if (res is Result.Error) {
            return
        }
        onPermissionGranted(context, activity)
    }

    private suspend fun fallbackToRegister(fromKey: String) {
        // Delays the register route until 2000 ms after startTimeMillis: at 700 ms elapsed it
        // waits 1300 ms, and past 2000 ms it waits 0.
        val currentTime = System.currentTimeMillis()
        intArrayOf(2000)[0].also {
            if (currentTime - startTimeMillis < it) {
                delay(it - (currentTime - startTimeMillis))
            }
        }
        ModalRouter.getInstance().navigate("/register")
    }

    /**
     * 初始化应用配置, 失败时返回 true
     */
    private suspend fun initAppConfig(): Boolean {
        try {
            // Suspends until the attribution callback resumes it; an exception from init is logged
            // only when g_2.e is set, and config loading runs either way.
            suspendCancellableCoroutine<String> { cont ->
                AttributionLauncher.init(requireContext(), {
                    LoginManager.getSessionId()
                }, { attribution ->
                    if (g_2.c) {
                        Log.i("ATTRIBUTION", "on app attribution loaded. $attribution")
                    }
                    cont.resume(attribution)
                })
            }
        } catch (e: Exception) {
            if (g_2.e) {
                Log.w("ATTRIBUTION", "init attribution failed, cause: ${e.localizedMessage}")
            }
        }
        // The first element of the pair is the failure; null means config loaded.
        val failure = loadItems().toPair().first
        if (failure == null) {
            val extraInfo = ConfigManager.extraInfo
            // The switch counts as on only when extraInfo exists and reports it on. onChanged
            // fires after the flag is stored, and only when the value actually changed.
            val enabled = extraInfo != null && extraInfo.isSwitchOn()
            val wasEnabled = GlobalSwitch.isEnabled()
            GlobalSwitch.enabledFlag.set(enabled)
            if (wasEnabled != enabled) {
                GlobalSwitch.onChanged?.invoke(enabled)
            }
            return false
        }
        // Returning true tells onPermissionGranted to stop after the toast and the posted action.
        showToast(failure.message, false)
        taskHandler.postDelayed(500L, StopImServiceAction(this))
        return true
    }

    /**
     * 权限已授权
     */
    private suspend fun onPermissionGranted(context: Context, activity: BaseRouterActivity) {
        RtcModule.instance.init(context)
        // A prompt is shown when the upgrade is either optional or forced; with no upgradeInfo,
        // both checks are false.
        val remindUpdate = UpgradeConfig.upgradeInfo?.isOptional() == true
                || UpgradeConfig.upgradeInfo?.isForce() == true
        if (remindUpdate) {
            val force = UpgradeConfig.upgradeInfo?.isForce() == true
            val upgraded: Boolean? = ModalRouter.getInstance().navigateForResult("upgrade")
            // A null or false result aborts only a forced upgrade; declining an optional one
            // continues startup.
            if (upgraded != true && force) {
                taskHandler.postDelayed(500L, StopImServiceAction(this))
                return
            }
        }
        (activity as? MainActivity)?.onHostInitFinished()
        if (initAppConfig()) {
            return
        }
        val weChatAppId = ConfigManager.weChatAppId
        // WeChat registration is skipped when the config provides no app id.
        if (weChatAppId != null) {
            if (g_2.c) {
                Log.i("INIT", "wechat sdk initialized. id -> $weChatAppId")
            }
            WxApi.appId = weChatAppId
            WxApi.registerApi(activity)
        }
        if (g_2.c) {
            Log.i("INIT", "app config initialized.")
        }
        // 18+判断
        if (!LoginManager.isLoggedIn) {
            fallbackToRegister("18+")
            return
        }
        val token = LoginManager.getSessionId()
        if (token.isNullOrEmpty()) {
            fallbackToRegister("18+")
            return
        }
        // A TeenagerEnabledFailure goes to the teenager intercept route. Any other failure is
        // shown and falls back to register. On success the callback waits out the same 2000 ms
        // floor, then navigates home and saves the login time.
        handleAgreement(activity, "auto", { failure ->
            if (failure is TeenagerEnabledFailure) {
                ModalRouter.getInstance().navigate("/teenagerIntercept")
            } else {
                showFailure(failure, false)
                fallbackToRegister("19+")
            }
        }, { result ->
            val elapsed = System.currentTimeMillis() - startTimeMillis
            if (elapsed < 2000) {
                delay(2000 - elapsed)
            }
            result.navigateHome()
            LoginManager.saveLastLoginTime()
            // A new scope on Dispatchers.Default is not tied to the fragment, so sending the event
            // is not cancelled when the splash goes away.
            CoroutineScope(Dispatchers.Default).launch {
                Analytics.sendEvent("auto_login", null)
            }
        })
    }
}
