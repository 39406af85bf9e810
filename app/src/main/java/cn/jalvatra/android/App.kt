/*
 * Runs the main-process startup for the application. It first sets global hooks: the chat label
 * provider, the RTC instance, permission interceptors, the dialog presenter and the host activity.
 * It then finds modules through ServiceLoader and calls their onCreate. Next it builds the network
 * configuration from the bottom up: RetrofitConfig and TimeoutConfig feed ApiConfig, which goes
 * with IdConfig into BlastConfig, and BlastInitTask receives that. The startup task lists are
 * filled before the superclass call at the end. Shared state lives in singletons such as
 * ModuleRegistry, ListenerRegistry, ListenerHolder, Startup and LoginManager.
 */
package cn.jalvatra.android

import android.util.Log
import app.MainApplication
import analytics.AnalyticsInitTask
import analytics.UserProfile
import app.api.ApiValidator as ResponseValidator
import app.crash.BuglyInitializer
import app.holder.ListenerHolder
import app.lifecycle.MainActivityLifecycleCallbacks
import app.lifecycle.ListenerRegistry
import app.im.IMModule
import module.Module
import module.ModuleRegistry
import app.login.LoginManager
import app.config.ConfigManager
import app.config.HostManager
import settings.UploadConfig
import app.converter.ProtoConverterFactory
import app.launcher.logout
import app.message.ChatMessageUtilsKt
import app.message.ChatMessageUtilsKt.labelProvider
import app.permission.AppUiUtils
import app.permission.HttpCacheInitializer
import app.route.ChannelInfo
import app.route.EasyConfirmHandler
import app.route.OaidReportTask
import app.route.PermissionCallbacks
import com.hjq.permissions.XXPermissions
import route.PermissionHandler
import app.startup2.Startup
import app.voice.PagCache
import view.RegisterPage
import coroutine.CoroutineLauncher
import com.google.gson.internal.g_2
import config.ApiConfig
import config.BlastConfig
import config.BlastInitTask
import config.IdConfig
import config.RetrofitConfig
import config.TimeoutConfig
import location.DialogHost
import location.PermissionManager
import app.dialog.ConfirmDialog
import app.ids.UuidHelper
import pb.chat.ChatMessageType
import pub.fury.blast.error.ApiFailure
import pub.fury.blast.error.LoginStateFailure
import pub.fury.im.agora.AgoraModule
import pub.fury.network.http.Resp
import java.util.Locale
import java.util.ServiceLoader
import rtc.RtcModule
import app.boot.PrivacyChecker

class App : MainApplication() {
    /**
     * Builds the parameter map anew on each invocation, so it always reflects the current
     * LoginManager session. Values pass through string templates, so a null userId would appear as
     * the text null.
     */
    object ParamsProvider : () -> Map<String, String> {
        override fun invoke(): Map<String, String> = mapOf(
            "userId" to "${LoginManager.userId}",
            "sid" to "${LoginManager.sessionId}",
            "isVip" to "${LoginManager.isPropsEnabled()}",
            "vcs" to "51a19474",
        )
    }
    /**
     * Each invocation calls onStart and onError on whichever provider ListenerHolder holds at that
     * moment, which is ChannelInfo.INSTANCE once initMainProcessServices has run.
     */
    object PlatformCheck : () -> Boolean {
        override fun invoke(): Boolean {
            ListenerHolder.provider.onStart()
            ListenerHolder.provider.onError()
            return "huawei".lowercase() == "dev"
        }
    }
    /**
     * Steps run in order: the provider, the registries and the module list must be set before the
     * modules' onCreate and the startup tasks use them.
     */
    override fun initMainProcessServices() {
        // 全局运行时开关，其中 c 控制调试日志输出
        g_2.b = false
        g_2.c = false
        g_2.a = false
        g_2.d = true
        g_2.e = true
        // 通话消息的会话列表标签
        labelProvider = { context, message ->
            val colors = AppUiUtils.colorPalette
            when {
                // Only call messages get a label; any other type yields null, leaving the label to
                // whatever code consumes labelProvider.
                message.type == ChatMessageType.CMT_Call -> {
                    val self = ChatMessageUtilsKt.getSelfUser(message)
                    val caller = ChatMessageUtilsKt.getCallInitiator(message)
                    // Compares user ids: if the current user started the call, the label is
                    // outgoing; otherwise it is incoming.
                    if (self.getUserId() == caller.getUserId()) "[去电]" else "[来电]"
                }
                else -> null
            }
        }
        // 注册声网 RTC 模块
        if (!RtcModule::class.java.isAssignableFrom(AgoraModule::class.java)) {
            throw IllegalArgumentException(AgoraModule::class.java.name + " is not a IRtcModule")
        }
        // Class.newInstance needs an accessible no-argument constructor and throws if AgoraModule
        // lacks one.
        RtcModule.instance = AgoraModule::class.java.newInstance() as RtcModule
        ListenerHolder.provider = ChannelInfo.INSTANCE
        XXPermissions.setInterceptor(PermissionCallbacks())
        PermissionManager.handler = PermissionHandler()
        DialogHost.presenter = EasyConfirmHandler(this)
        // 设置主 Activity 类引用
        ModuleRegistry.mainActivityClass = MainActivity::class.java
        // The host activity BaseRouterActivity's lifecycle and network callbacks apply to.
        ListenerRegistry.hostActClass = MainActivity::class.java
        // The IM module follows the host activity's lifecycle (chat list sync, socket status).
        ListenerRegistry.listeners.add(IMModule)
        IMModule.addListener(this)

        // 通过 ServiceLoader 装配模块
        val loader = ServiceLoader.load(Module::class.java)
        // ServiceLoader creates each provider lazily during iteration, so a broken service entry
        // fails here, partway through registration.
        for (module in loader) {
            ModuleRegistry.modules.add(module)
            if (g_2.c) {
                Log.i("MODULE", "locate module: ${module.javaClass.name}. register it.")
            }
        }
        // 注册 Activity 生命周期回调
        registerActivityLifecycleCallbacks(MainActivityLifecycleCallbacks())
        // Iterates over a snapshot copy, so modules added to the registry inside onCreate are not
        // called in this pass and do not disturb the loop.
        for (module in ArrayList(ModuleRegistry.modules)) {
            module.onCreate(this)
        }

        if (!RtcModule::class.java.isAssignableFrom(AgoraModule::class.java)) {
            throw IllegalArgumentException(AgoraModule::class.java.name + " is not a IRtcModule")
        }
        RtcModule.instance = AgoraModule::class.java.newInstance() as RtcModule

        val idConfig = IdConfig(false, false, false)
        val retrofitBuilder = RetrofitConfig.Builder()
        // The proto converter has to be in the builder's list before RetrofitConfig copies the
        // lists out on the next line.
        retrofitBuilder.converters.add(ProtoConverterFactory())
        val retrofitConfig = RetrofitConfig(
            retrofitBuilder.callAdapters,
            retrofitBuilder.networkInterceptors,
            retrofitBuilder.converters,
        )
        val timeoutConfig = TimeoutConfig(60L, 45L, 45L)
        val apiBuilder = ApiConfig.Builder()
        apiBuilder.apiLogEnable = true
        apiBuilder.sidGetter = { LoginManager.sessionId }
        // Codes 500001 and 50001 mean the session is invalid and force a logout. For example, code
        // 500001 logs under INIT and logs out, while code 40000 is only logged verbosely. A
        // LoginStateFailure logs out with an empty message, and any other failure is ignored.
        apiBuilder.onApiFail = { f, _ ->
            when (f) {
                is ApiFailure -> {
                    if (f.code != 500001 && f.code != 50001) {
                        Log.v("API2", f.message ?: "api error happens ${f.code}")
                    } else {
                        if (g_2.c) {
                            Log.i("INIT", "on api sid invalid, need logout")
                        }
                        logout("登录状态失效")
                    }
                }
                is LoginStateFailure -> logout("")
                else -> {}
            }
        }
        apiBuilder.enableEncV2 = false
        apiBuilder.validator = object : ResponseValidator {
            override fun validate(resp: Resp<*>): Boolean {
                // A response counts as valid only when result equals exactly 1.
                return resp.result == 1
            }
        }
        // Seeds the boot host list with a copy of the hosts from RegisterPage.
        apiBuilder.bootHosts.addAll(RegisterPage.bootHosts.toList())
        apiBuilder.customQueryHandler = {}
        val apiConfig = ApiConfig(
            apiBuilder.bootHosts,
            apiBuilder.apiLogEnable,
            apiBuilder.enableEncV2,
            apiBuilder.validator,
            apiBuilder.sidGetter,
            apiBuilder.onApiFail,
            retrofitConfig,
            timeoutConfig,
            apiBuilder.customQueryHandler,
        )
        val blastBuilder = BlastConfig.Builder()
        blastBuilder.idConfig = idConfig
        blastBuilder.apiConfig = apiConfig
        blastBuilder.providerAuthority = "cn.jalvatra.android.provider"
        val config = BlastConfig(
            blastBuilder.providerAuthority,
            blastBuilder.idConfig,
            blastBuilder.apiConfig,
            HostManager,
            PrivacyChecker,
            UploadConfig,
            CoroutineLauncher,
        )
        // BlastInitTask, PagCache and HttpCache go into Startup.tasks, while Bugly, the OAID
        // report and analytics go into Startup.deferred.
        val tasks = Startup.tasks
        ListenerHolder.provider.onStart()
        // 名称含 dev 时使用测试环境的 appId
        val buglyAppId = if ("huawei".lowercase(Locale.getDefault()).contains("dev")) "YOUR_DEV_APP_ID" else "YOUR_APP_ID"
        val deferred = Startup.deferred
        deferred.add(BuglyInitializer(buglyAppId))
        tasks.add(BlastInitTask(config))
        tasks.add(PagCache.PagCacheInitializer())
        tasks.add(HttpCacheInitializer())
        deferred.add(OaidReportTask)
        // Each profile getter reads its value when called, not at registration, so it follows
        // later logins and logouts. The nickname comes from UuidHelper.uuid().
        deferred.add(AnalyticsInitTask(object : UserProfile {
            override fun getNickname(): String? = UuidHelper.uuid()
            override fun getUserId(): Long? = LoginManager.userId
            override fun isVip(): Boolean = LoginManager.isPropsEnabled()
            override fun getAvatarUrl(): String? {
                // The chain of safe calls returns null as soon as any link is missing: the
                // third-party platform, its internal config or its URL response.
                val third = ConfigManager.thirdPlatform
                val user = third?.internalConfig
                val headImg = user?.urlResp
                return headImg?.url
            }
        }))
        // Called last, after every registry and task list above has been filled.
        super.initMainProcessServices()
    }
}
