/*
 * Hosts the app's main screen and wires process-wide services to it. onCreate checks the signing
 * certificate, then installs payment, chat, call, login and routing handlers on global objects,
 * and starts the IM foreground service when it is enabled. Pushes from the TCP connection arrive
 * through onResponse, which moves each one into a UiScope coroutine. There handleTcpPackage
 * switches on the package type to log out, post notifications, queue LED broadcasts for the
 * callbacks list, or enqueue pop-ups. onDestroy removes only the network, auth and user-props
 * listeners that onCreate added.
 */
package cn.jalvatra.android

import analytics.Analytics
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import attribution.AppIdProvider
import app.ui.base.BaseRouterActivity
import app.call.filter.CallMessageFilter
import app.call.ui2.CallMessageHandler
import app.call.CallState as CallDispatcher
import app.call.CallService
import callui.CallHost
import app.chat2.ChatRepo
import app.notice.NoticeClickListener
import cn.jalvatra.android.app.ModuleConfig
import cn.jalvatra.android.features.alert.CommonAlertInfo
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import cn.jalvatra.android.features.session.call.CallFab
import cn.jalvatra.android.pay.sdk.WeChatNativePay
import cn.jalvatra.android.widget.notice.NoticeUI
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.internal.CurrentConfiguration
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import app.platform.AndroidVersion
import app.network.ConnectionStateHandler
import app.AppContainer
import app.buffer.CryptoConstants
import app.launcher.BroadcastListener
import helper.BroadcastQueue
import app.launcher.CountdownViewModel
import helper.StartupCheck
import app.launcher.UserConfigTask as UserConfigLoader
import app.launcher.initConfig
import app.launcher.logout
import app.notice2.HomeNavigator as LoginStateHandler
import app.notice2.MultiCallback
import app.notice2.NoOpAccessibilityDelegate
import app.notice2.NoticePushStep2
import app.notice2.NoticePushStep3
import app.notice2.NoticePushStep4
import app.notice2.ProfileUpdateHandler
import app.notice2.RealTimePopUpToggle
import app.notice2.RouteRegistry
import app.notice2.UserPropsUpdater
import app.notice2.VipStatusHandler
import app.notice2.ComponentFactory
import im.client.ClientManager
import im.config.LoginSession
import im.config.ImMiscConfig
import im.config.ImNotifyConfig
import imconnect.ImClient
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import led.LedBroadcastItem
import led.LedKeywordItem
import location.combineLiveData
import app.login.LoginManager
import app.holder.ListenerHolder
import app.route.ActivityEventObserver
import app.route.AppUIConfig
import app.route.CallBillingHandler
import app.route.CallNotificationUpdater
import app.route.ChatMessageHandler
import app.route.ChatTextSender
import app.route.configRouteCoroutine
import app.route.DefaultUserIdSupplier
import app.route.FakeCallLookup
import app.route.ForegroundNoticeBuilder
import app.route.ImConfigProvider
import app.route.JsPromptHandler
import main.MiscFlagProvider
import app.route.NavigationErrorFallback
import main.PayResultHandler
import app.route.UnhandledCallMessageHandler
import app.route.dispatchRoute as navigateTo
import mappers.AdvertisingTransform
import mappers.NoticeTransform
import mapping.CryptoTransform
import crypto.CryptoUtil
import app.match.BgMatchHolder
import app.match.MatchCallTimer
import app.match.ReportSceneInTask
import zenvarix.BoxMessageObserver
import zenvarix.NewMessageObserver
import zenvarix.PullMessageObserver
import app.fragmentstack.FragmentNavigator
import app.fragmentstack.FragmentRouter
import app.fragmentstack.FragmentTagResolver
import app.fragmentstack.RouteParser
import app.navigation.ModalRouter
import app.lifecycle.ListenerRegistry
import app.net.NetworkListener
import app.net.Response2
import notice.IMChannels
import app.notice4.NoticeHelper
import app.result.Result as Outcome
import app.cache.CacheRegistry
import pay.PayConfig
import app.pay.AliNativePayFactory
import app.pay.H5PayFactory
import pb.base.ForceToastWindowPushResponse
import pb.base.HeartBeatResponse
import pb.base.LedBroadcastMessage
import pb.base.PackageType
import pb.base.PopWindowPushResponse
import pb.chat.ChatMessage
import pb.group.PartyBroadcast
import pb.notice.NoticePushResponse
import pb.notice.NoticePushType
import platform.PlatformConfig
import alert.popups.PopUpItem as PopUpEvent
import popup.PopUpHost
import popup.PopUpNoticeHandler
import protocol.toPackageType
import pub.fury.im.call.CallManager
import pub.fury.im.call.service.RtcFGService
import pub.fury.im.core.IMAndroidFGService
import pub.fury.meta.Failure
import pub.fury.network.tcp.define.TcpClient
import pub.fury.scaffold.widget.webview.JsPromptHandler as WebViewConfig
import app.webpage.RouterHandler
import rtc.RtcModule
import security.SignatureMismatchException
import app.me.UserViewModel
import com.opensource.svgaplayer.SVGAParser
import cn.jalvatra.android.app.AppToast as AppUiUtils
import app.permission.SvgaHelper
import scope.task.CoroutineScopes.Companion as UiScope
import unread.CustomerTransform
import unread.LikeTransform
import unread.UnreadChatViewModel
import unread.UnreadCountStep
import unread.UnreadMerge
import app.auth.ActivityResultHandler
import app.view2.ViewCache
import app.view2.ViewLookup
import java.util.Locale
import com.google.protobuf.MessageLite

/**
 * Implements CallHost to show and hide the floating call button, NetworkListener to receive
 * connection events, and ViewLookup so that every view lookup goes through its own ViewCache.
 */
class MainActivity : BaseRouterActivity(), CallHost,
    NetworkListener, ViewLookup {
    /**
     * Holds the same layout id as fragmentContainerId; createRouter passes this private copy to
     * FragmentNavigator.
     */
    private val containerId: Int = R.id.container

    /** The view the router's fragments go into (BaseRouterActivity.createRouter reads it). */
    @JvmField
    val fragmentContainerId: Int = R.id.container

    /**
     * Kept so onDestroy can remove from LoginManager.authListeners the same ProfileUpdateHandler
     * instance that onCreate added; it stays null until onCreate runs.
     */
    private var authListener: ProfileUpdateHandler? = null

    /**
     * onCreate assigns its visitorCount, noticeCount, unreadChat and totalUnread LiveData from
     * ChatRepo streams.
     */
    private val unreadChatViewModel: UnreadChatViewModel by viewModels()

    /**
     * onPing refreshes it once the IM link is authorized, and onCreate observes its propsFlag to
     * feed VipStatusHandler.
     */
    val sessionViewModel: UserViewModel by viewModels()

    /**
     * MatchCallTimer timeout values reach its countdown through postValue, set up in onCreate.
     */
    private val clockViewModel: CountdownViewModel by viewModels()

    private val eventDispatcher = MultiCallback(this)

    /** The countdown model, for the Java session reset (the property itself is private). */
    val countdownViewModel: CountdownViewModel
        get() = clockViewModel

    /** The chat-message observer RealTimePopUpToggle adds and removes as the login state changes. */
    fun getEventDispatcher(): MultiCallback = eventDispatcher

    /**
     * Listeners for LED and party broadcasts, called in insertion order by handleTcpPackage;
     * addBroadcastListener keeps each listener at most once.
     */
    val callbacks = ArrayList<BroadcastListener>()

    /**
     * Backs findViewCached and the findView override, so all view lookups in this class share one
     * cache.
     */
    private val viewFinder = ViewCache()

    /**
     * Returns early if the button is missing or already visible, so repeated calls do not rebuild
     * the RTC state or re-attach the call view. When CallService.rtcService is null, the button is
     * still made visible but no service is bound to it.
     */
    override fun showCallFab() {
        val fab: CallFab? = findView(this, R.id.fabCall)
        if (fab == null || fab.visibility == View.VISIBLE) return

        fab.visibility = View.VISIBLE
        val rtcService: RtcFGService? = CallService.rtcService
        if (rtcService != null) {
            rtcService.createDefaultRtcState()
            fab.service = rtcService
            if (g_2.a) {
                Log.v("CALL/FAB", "call fab ui init")
            }
            rtcService.attachCallView(fab)
        }
    }

    /**
     * Sets the button to GONE only if it isn't already, but always cancels its job; a missing view
     * makes the whole call a no-op.
     */
    override fun hideCallFab() {
        findView<CallFab>(this, R.id.fabCall)?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
            it.job?.cancel()
        }
    }

    /**
     * A missing button counts as GONE, so this returns false when R.id.fabCall is not in the
     * layout.
     */
    override fun isCallFabVisible(): Boolean =
        (findView<View>(this, R.id.fabCall)?.visibility ?: View.GONE) == View.VISIBLE

    /**
     * Stops background matching in every case. logout runs only while ModalRouter reports the
     * "home" route active; otherwise the event is only logged.
     */
    override fun onAuthInvalidate() {
        if (g_2.c) {
            Log.i("INIT", "on auth invalidate")
        }
        BgMatchHolder.stopMatch()
        if (ModalRouter.getInstance().isRouteActive("home")) {
            logout("登录状态失效")
        } else {
            Log.i("OKIM", "on user auth invalidate, but user haven't not login yet, abort")
        }
    }

    /**
     * Runs once the IM link is authorized and refreshes the session view model. When a background
     * match is running and its matchType is anything but 5, it reports the "enter" scene in a
     * Default-dispatcher coroutine that is not tied to this activity's lifecycle.
     */
    override fun onPing(id: Long) {
        if (g_2.c) {
            Log.i("INIT", "on im authorized")
        }

        sessionViewModel.refresh()

        if (BgMatchHolder.matchType != 5 && BgMatchHolder.isMatching()) {
            CoroutineScope(Dispatchers.Default).launch { ReportSceneInTask("enter")() }
        }
    }

    /**
     * State, connect, heartbeat and failure events are ignored here; of the NetworkListener
     * callbacks, only onResponse does work.
     */
    override fun onStateChanged(state: TcpClient.TcpClientState) = Unit

    override fun onConnected() = Unit

    override fun onHeartbeat(heartbeat: HeartBeatResponse) = Unit

    /**
     * Each response is handled in a coroutine launched through UiScope with this activity, not
     * inline on the thread that delivered it.
     */
    override fun onResponse(message: Response2<MessageLite>) {
        UiScope.launch(this) {
            handleTcpPackage(message)
        }
    }

    override fun onFailure(failure: Failure) = Unit

    /** Same as addBroadcastListener. */
    fun addCallback(callback: BroadcastListener) = addBroadcastListener(callback)

    /**
     * A linear contains check makes adding an already registered listener a no-op.
     */
    fun addBroadcastListener(callback: BroadcastListener) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    /**
     * Reads the previous CurrentConfiguration.value before overwriting it, so the analytics event
     * can report both the old and the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val oldConfig = CurrentConfiguration.value
        CurrentConfiguration.value = newConfig
        UiScope.launch(this) {
            Analytics.realtimeEventOptUID("configuration_change") {
                put("new", newConfig.toString())
                put("old", oldConfig.toString())
            }
        }
    }

    /**
     * Re-syncs CurrentConfiguration with the resources' configuration on every resume, then asks
     * CallService to check the call state 1000 ms later.
     */
    override fun onResume() {
        super.onResume()
        CurrentConfiguration.value = resources.configuration
        runDelayed(1000L) { CallService.checkCallState() }
    }

    /**
     * Order matters here. The layout is set first, so the findView calls below have views to find.
     * The signature check throws before any global handler is installed. Router configuration is
     * launched last, after every handler above has been assigned.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // FLAG_SECURE keeps this window's content out of screenshots, screen recordings and
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // 禁用a11y
        window.decorView.setAccessibilityDelegate(NoOpAccessibilityDelegate())

        setContentView(R.layout.activity_main)

        // refuse to run when the app is not signed with the expected certificate
        val sign1 = "74:85:00:01:65:60:0B:85:17:0D:97:02:6F:AB:3A:81:53:20:13:2B"
        // Upper-cases each SHA-1 fingerprint of the installed package's signatures with Locale.US,
        // then compares it with sign1; a match on any one signature lets startup continue.
        val matched = AppUtils.getAppSignaturesSHA1()
            .find { it.uppercase(Locale.US) == sign1 }
        if (matched == null) {
            // The exception message lists every fingerprint found, so a crash report shows which
            // certificate the running build carries.
            throw SignatureMismatchException(AppUtils.getAppSignaturesSHA1().joinToString())
        }

        runDelayed(0L, StartupCheck(this))

        // Attribution fallback: without a session id, only initConfig runs. With one, user config
        // loads under the "attribution" tag and AppUIConfig.init runs only on Success. An Error
        // result is dropped, and any other Result subtype throws.
        AppIdProvider.fallback = { reason: String ->
            if (g_2.e) {
                Log.w("ATTRIBUTION", "on app attribution fallback: $reason")
            }
            if (LoginManager.sessionId.isNullOrEmpty()) {
                initConfig()
            } else {
                when (val result = UserConfigLoader.init(this@MainActivity, "attribution")) {
                    is Outcome.Error -> Unit
                    is Outcome.Success -> {
                        AppUIConfig.init()
                    }
                    else -> throw RuntimeException("unknown Result type $result")
                }
            }
        }

        // The !! makes a layout without fabCall fail here; setup binds the button to this activity
        // before the click listener is attached below.
        findView<CallFab>(this, R.id.fabCall)!!.setup(this)
        val fabCall: CallFab? = findView(this, R.id.fabCall)
        fabCall?.setOnClickListener {
            // Clicks are turned off before the switch starts. MainScope creates a new scope, so
            // switchToPageUi is not cancelled when this activity is destroyed.
            fabCall.isClickable = false
            MainScope().launch { CallService.switchToPageUi() }

            // ignore repeated clicks for 500 ms
            fabCall.postDelayed({
                fabCall.isClickable = true
            }, 500)
        }

        RealTimePopUpController.host = this
        // distinctUntilChanged suppresses repeated identical call statuses, so a new PopUpHost is
        // built only when the status actually changes.
        val level3 = CallDispatcher.callState.status.distinctUntilChanged()
        level3.observe(this, Observer { PopUpHost(it) })

        lifecycle.addObserver(RealTimePopUpController.instance)

        // Each value of the pop-up notice stream goes through one PopUpNoticeHandler bound to this
        // activity, observed for this activity's lifecycle.
        val popUpNotice = ChatRepo.popUpNoticeLiveData
        val popUpNoticeHandler = PopUpNoticeHandler(this)
        popUpNotice.observe(this, Observer { popUpNoticeHandler(it) })

        val noticeUi = findView<NoticeUI>(this, R.id.noticeUI)!!
        // Tapping the in-app notice banner opens a chat with the sender of the ChatMessage it
        // shows.
        noticeUi.setOnClickListener(NoticeClickListener(noticeUi, noticeUi) { message: ChatMessage ->
            ChatRepo.startChat(message.user.userId)
        })

        // Payment factories are registered under channel keys. "wxpayh5" and "alipayh5" each get
        // their own H5PayFactory, while the native "wxpay" and "alipay" factories receive this
        // activity.
        PayConfig.resultHandler = PayResultHandler
        CacheRegistry.register("wxpay", WeChatNativePay.PayFactory(this))
        CacheRegistry.register("wxpayh5", H5PayFactory())
        CacheRegistry.register("alipayh5", H5PayFactory())
        CacheRegistry.register("alipay", AliNativePayFactory(this))

        // Incoming chat launches are routed through a ChatMessageHandler bound to this activity.
        ChatRepo.chatLauncher = ChatMessageHandler(this)

        /**
         * biz层面的im配置
         */
        val imNoticeConfig = ImNotifyConfig(
            fgServiceId = 100,
            showFgNotice = ForegroundNoticeBuilder(this),
            showCallNotice = CallNotificationUpdater(this)
        )
        // The foreground service is turned off only when the provider id equals
        // "cn.jalvatra.android.huawei". The flag is read back through AppContainer.misc further
        // down.
        val enableFgService = ListenerHolder.provider.id != "cn.jalvatra.android.huawei"
        val serverConfig = ImMiscConfig(
            flag = MiscFlagProvider,
            enableFgService = enableFgService,
            run = ImConfigProvider()
        )
        val clientConfig = PlatformConfig()

        // The same serverConfig object goes into both AppContainer.misc and core.AppGlobals.misc,
        // so the two hold one instance.
        AppContainer.notifyConfig = imNoticeConfig
        AppContainer.misc = serverConfig
        AppContainer.app = LoginSession
        core.AppGlobals.misc = serverConfig
        AppContainer.platformConfig = clientConfig

        /**
         * im sdk启动
         */
        if (ClientManager.instance == null) {
            // A ClientManager is created only when none exists, so an instance from an earlier
            // activity in the same process is reused.
            ClientManager.instance = ClientManager(null, null)
        }

        ImClient.networkListener = ConnectionStateHandler(this)
        val applicationContext = applicationContext
        if (g_2.d) {
            Log.e("NET/IM", "im fg service start", null)
        }

        val config = AppContainer.misc

        // The service starts only when it is enabled and IMAndroidFGService.service is non-null.
        // From Android O, starting a service from the background requires startForegroundService,
        // and that service must then call startForeground promptly.
        if (config.enableFgService && IMAndroidFGService.service != null) {
            val startIntent = Intent(applicationContext, IMAndroidFGService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                applicationContext.startForegroundService(startIntent)
            } else {
                applicationContext.startService(startIntent)
            }
        }

        // Three ChatRepo listener slots are filled: single new messages, pulled messages and
        // message boxes.
        ChatRepo.onSingleMessageListener = NewMessageObserver(this)
        ChatRepo.onNewMessageListener = PullMessageObserver.instance
        ChatRepo.onMessageListListener = BoxMessageObserver.instance

        val engineFactory = RtcModule.instance.engineFactory()
        // This activity serves as CallService's navigation host and as its fab UI, which is how
        // call code reaches showCallFab and hideCallFab.
        CallService.navHost = this
        RtcFGService.engineFactory = engineFactory
        CallService.fabCallUi = this
        CallDispatcher.callEndedCheck = FakeCallLookup(this)
        // CallMessageFilter is added to the handler list before CallMessageHandler;
        // fallbackHandler and listener are set separately just below.
        with(CallDispatcher.handlers) {
            add(CallMessageFilter.INSTANCE)
            add(CallMessageHandler.INSTANCE)
        }

        CallDispatcher.fallbackHandler = UnhandledCallMessageHandler()
        CallDispatcher.listener = CallBillingHandler(this)

        // The two ActivityEventObserver instances differ only in their second argument: 1 for
        // CallManager, 0 for the call-status observer.
        CallManager.init(this, ActivityEventObserver(this, 1))
        ModuleConfig.observeCallStatus(this, ActivityEventObserver(this, 0))

        // Registered here and removed in onDestroy under the listener collection's lock.
        NetworkListener.Broadcaster.addListener(this)

        val viewModel = unreadChatViewModel
        viewModel.visitorCount = ChatRepo.newVisitorTotalLiveData.map(CryptoTransform()
        )
        ChatRepo.newFeedLikeTotalLiveData.map(CryptoUtil()::apply
        )
        ChatRepo.newLikeTotalLiveData.map(LikeTransform()
        )
        ChatRepo.newRallaLiaTotalLiveData.map(AdvertisingTransform()
        )
        viewModel.noticeCount = ChatRepo.newNoticeNumLiveData.map(NoticeTransform()
        )
        viewModel.unreadChat = ChatRepo.unreadTotalLiveData
        ChatRepo.newCustomerServerMessageTotalLiveData.map(CustomerTransform()
        )
        popUpNotice.map(CryptoConstants()::apply
        )
        // Unread chat and heartbeat data are merged by UnreadMerge into one total, and
        // distinctUntilChanged emits it only when the value differs from the last one.
        viewModel.totalUnread = (
            combineLiveData(
                viewModel.unreadChat,
                ChatRepo.heartBeatLiveData,
                UnreadMerge(viewModel)
            )
        ).distinctUntilChanged()
        // Runs in viewModelScope, so UnreadCountStep is cancelled when the view model is cleared,
        // not when this activity is recreated.
        viewModel.viewModelScope.launch(block = UnreadCountStep(null))

        // The handler is stored in authListener before it is added, so onDestroy can remove the
        // exact same instance.
        val profileUpdateHandler = ProfileUpdateHandler(this)
        authListener = profileUpdateHandler
        LoginManager.authListeners.add(profileUpdateHandler)
        // Refreshed user props (e.g. after a profile-update push) reach the session's view model.
        LoginManager.listeners.value.add(UserPropsUpdater(this))
        // Login-state changes go to the home navigator, and LoginManager.listener toggles
        // real-time pop-ups through RealTimePopUpToggle.
        LoginManager.onLoginStateChanged = LoginStateHandler(this)
        sessionViewModel.propsFlag.observe(this, Observer { VipStatusHandler.instance(it) })
        LoginManager.listener = RealTimePopUpToggle(this)

        // postValue lets the timer report from any thread; if several values arrive before the
        // main thread runs, only the latest reaches observers.
        MatchCallTimer.timeoutListener = {
            clockViewModel.countdown.postValue(it)
        }

        // Runs only when SvgaHelper invokes the callback. The SVGA parser and CurrentConfiguration
        // are initialized with the application context, and SVGA logging is switched off.
        SvgaHelper.initCallback = {
            val context: Context = this@MainActivity
            val appContext = context.applicationContext
            SVGAParser.shareParser().init(appContext)
            CurrentConfiguration.init(appContext)

            com.opensource.svgaplayer.SVGALogger.setLogEnabled(false)
        }

        if (g_2.c) {
            Log.i("INIT", "init route")
        }
        // Route handling gets the default user-id supplier and a ChatTextSender bound to this
        // activity as its route listener.
        RouterHandler.sidProvider = DefaultUserIdSupplier.INSTANCE
        RouterHandler.routeListener = ChatTextSender(this)

        WebViewConfig.executor = JsPromptHandler(this)
        // onModalChanged is assigned before initialize() runs, so the fallback is already in place
        // when the modal router starts.
        ModalRouter.onModalChanged = NavigationErrorFallback(
            RouteRegistry.instance
        )
        ModalRouter.getInstance().initialize()

        val router = getRouter()
        // Route setup runs asynchronously in UiScope, using the saved-state bundle and the router
        // from getRouter.
        UiScope.launch(this) { configRouteCoroutine(this@MainActivity, bundle, router) }
    }

    /**
     * Picks one of three branches by extras. call_intent true switches to the call UI. Type
     * "notice" navigates to the "router" extra, as set by notifications from handleTcpPackage.
     * Otherwise a serialized ChatMessage in "message" opens a chat, unless a "fakeCall" route is
     * active. Early returns in that last branch also skip the data-URI step below.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent == null) return

        if (intent.getBooleanExtra("call_intent", false)) {
            CallService.switchToPageUi()
        } else if ("notice" == intent.getStringExtra("type")) {
            val url = intent.getStringExtra("router")
            UiScope.launch(this) {
                navigateTo(url, getRouter(), this@MainActivity)
            }
        } else {
            val router = getRouter()
            if (router.isRouteActive("fakeCall")) return

            // Without a "message" byte array the method ends here; parseFrom throws if the bytes
            // are not a valid ChatMessage.
            val byteArrayExtra = intent.getByteArrayExtra("message") ?: return
            ChatRepo.startChat(ChatMessage.parseFrom(byteArrayExtra).user.userId)
        }

        // A missing data URI, a scheme other than nbjh or a host other than verify ends
        // onNewIntent, since the return inside with leaves the enclosing function.
        with(intent.data ?: return) {
            if (this.scheme != "nbjh") return
            if (this.host != "verify") return
        }

        (getRouter().current as? ActivityResultHandler)?.handleIntent(intent)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)

        // create a WebView up front, then re-apply the day/night mode
        val delegate = delegate
        // Because of the second operand, this is true for any sdkInt of 24 or more. Below 24, it
        // holds only when local night mode isn't MODE_NIGHT_NO. For example, sdkInt 23 with
        // MODE_NIGHT_NO skips the WebView.
        if ((delegate.localNightMode != AppCompatDelegate.MODE_NIGHT_NO && AndroidVersion.sdkInt <= 29)
            || AndroidVersion.sdkInt >= 24
        ) {
            // Any Throwable from building the WebView is swallowed, so a failure there never stops
            // the activity from attaching.
            try {
                WebView(newBase.applicationContext)
            } catch (e: Throwable) {

            }
        }

        // applyDayNight runs whether or not the WebView was created.
        delegate.applyDayNight()
    }

    /**
     * Routes come from RouteRegistry and are parsed by RouteParser; fragments are created through
     * ComponentFactory into containerId.
     */
    override fun createRouter(): FragmentRouter {
        val routes = RouteRegistry.instance.routes
        val tagResolver = FragmentTagResolver()
        return FragmentRouter(this,
            routeParser = RouteParser(
                routes
            ),
            config = FragmentNavigator(classLoader, supportFragmentManager, containerId,
                tagResolver,
                ComponentFactory.instance
            )
        ).also {
            // The same FragmentTagResolver given to FragmentNavigator becomes the router's
            // tagManager, so both share one tag state.
            it.tagManager = tagResolver
        }
    }

    /** The router that routes opened from this activity go through. */
    fun routeScope(): app.navigation.NavigationHost = router

    /**
     * Stops any running banner animation before starting the dismiss animation, and keeps the new
     * one so the next call can stop it. It then cancels every system notification posted under tag
     * "notice" with an id in noticeIds.
     */
    fun dismissAllNotices() {
        val ui: NoticeUI? = findView(this, R.id.noticeUI)
        if (ui != null) {
            NoticeHelper.noticeAnim?.stop()
            NoticeHelper.noticeAnim = ui.dismiss()
        }
        val noticeIds = NoticeHelper.noticeIds
        if (g_2.b) {
            Log.d("NOTICE", "notice dismiss all $noticeIds")
        }
        val notificationManager = NotificationManagerCompat.from(this)
        for (id in noticeIds) {
            notificationManager.cancel("notice", id)
        }
        // Clearing the ids after cancelling means a second call cancels nothing until new notices
        // are posted.
        noticeIds.clear()
    }

    /**
     * Analytics listeners get onInit first, then each ListenerRegistry listener receives
     * onHostInit with this activity.
     */
    fun onHostInitFinished() {
        if (g_2.b) {
            Log.d("Main", "host init finished")
        }
        Analytics.listeners.forEach {
            it.onInit()
        }
        // Iterates a copy, so a listener may add or remove registry entries during onHostInit
        // without breaking the loop.
        for (listener in ArrayList(ListenerRegistry.listeners)) {
            listener.onHostInit(this)
        }
    }

    /**
     * Switches on the package type and reads the payload with as?, so a payload of an unexpected
     * type is skipped instead of throwing. Each return leaves the whole method, which ends only
     * the branch being handled.
     */
    private fun handleTcpPackage(message: Response2<MessageLite>) {
        when (message.toPackageType()) {
            PackageType.PT_NoticePush -> {
                (message.data as? NoticePushResponse)?.let { notice ->
                    when (notice.type) {
                        // Kick-out stops background matching, then logs out with its own message;
                        // this happens whether or not the login flag is set.
                        NoticePushType.KickOut -> {
                            BgMatchHolder.stopMatch()
                            logout("当前帐号已在其他设备登录")
                        }
                        // The two profile-refresh steps are launched with this activity as
                        // coroutine scope, and only while logged in.
                        NoticePushType.ProfileInfoUpdate -> {
                            if (LoginManager.loggedIn) {
                                launch(block = NoticePushStep2(null))
                                launch(block = NoticePushStep3(this, null))
                            }
                        }
                        // Builds a high-priority system notification. Tapping it reopens this
                        // activity with type "notice" and the push's router, which onNewIntent
                        // then navigates to.
                        NoticePushType.Notice -> {
                            if (!LoginManager.loggedIn) return
                            val content = notice.content
                            val router = notice.router

                            val notificationManager = NotificationManagerCompat.from(this)

                            val channelId1 = IMChannels.message().id

                            val intentCallNotification = Intent(
                                this,
                                MainActivity::class.java
                            )
                            intentCallNotification.putExtra("router", router)
                            intentCallNotification.putExtra("type", "notice")

                            // Caps the text at 5120 characters; for 6000-character content, the
                            // notification shows the first 5120, while the debug log below prints
                            // it all.
                            val content1 = if (content.length > 5120) {
                                content.subSequence(0, 5120)
                            } else {
                                content
                            }

                            // The timestamp comes from NoticeHelper.startTime, not from the
                            // current time; auto-cancel removes the notification once it is
                            // tapped.
                            val builder = NotificationCompat.Builder(
                                this,
                                channelId1
                            )
                                .setLargeIcon(AppUtils.getAppIcon()?.toBitmap())
                                .setSmallIcon(AppUtils.getAppIconId())
                                .setVibrate(longArrayOf(250, 250))
                                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setAutoCancel(true)
                                .setWhen(NoticeHelper.startTime)
                                .setContentText(content1)
                                .setContentIntent(
                                    PendingIntent.getActivity(
                                        this,
                                        0,
                                        intentCallNotification,
                                        if (AndroidVersion.sdkInt < Build.VERSION_CODES.S) {
                                            // From Android 12 (S), every PendingIntent must state
                                            // its mutability, so FLAG_IMMUTABLE is added there.
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        }
                                    )
                                )

                            val notification = builder.build()

                            // The id is the last six digits of the current millis followed by one
                            // random digit. For millis 1712345678 and random 3, that gives
                            // "345678"+"3" = 3456783. At most seven digits, so it always fits in
                            // an Int.
                            val random = Random.nextInt(10)
                            val id = (System.currentTimeMillis().toString().takeLast(6) + random).toInt()

                            // The id is recorded before the canNotify check, so dismissAllNotices
                            // also tries to cancel ids that were never shown.
                            NoticeHelper.noticeIds.add(id)

                            if (g_2.b) {
                                Log.d(
                                    "NOTICE",
                                    "notify id -> $id content -> $content"
                                )
                            }

                            // Posting goes through NoticeHelper with tag "notice", the same tag
                            // dismissAllNotices cancels under.
                            if (NoticeHelper.canNotify(this)) {
                                NoticeHelper.showNotification(
                                    notificationManager,
                                    "notice", id, notification
                                )
                            }
                        }
                        // Inbox pushes only launch NoticePushStep4; unlike Notice, there is no
                        // login check here.
                        NoticePushType.Inbox -> {
                            launch(block = NoticePushStep4(null))
                        }
                        else -> {}
                    }
                }
            }

            PackageType.PT_IndexLedBroadcast -> {
                val data = message.data as? LedBroadcastMessage ?: return
                val headerImg = data.headerImageUrl
                val headerImgRouter = data.headerImageRouter
                val content = data.content

                // Each keyword's start and end indices are narrowed from the message's numeric
                // fields to Int for LedKeywordItem.
                val keywordList: List<LedKeywordItem> =
                    data.keywordListList.map { item ->
                        LedKeywordItem(
                            item.color,
                            item.startIndex.toInt(),
                            item.endIndex.toInt(),
                            item.router
                        )
                    }.toList()

                // A lockTime of zero or less becomes 15; for example, 0 gives 15, and 8 stays 8.
                val lockTime = if (data.lockTime.toInt() <= 0) {
                    15
                } else {
                    data.lockTime.toInt()
                }
                val ledBroadcastItem = LedBroadcastItem(
                    headerImg,
                    headerImgRouter,
                    content,
                    keywordList,
                    lockTime
                )
                ledBroadcastItem.apply {
                    if (this.lockTime <= 0) {
                        this.lockTime = lockTime
                    }
                }

                // BroadcastQueue.items is kept as a FIFO of at most 30. Under 30 the item is
                // appended; at 30 the oldest (index 0) is removed first, so the size stays at 30.
                val v = BroadcastQueue.items
                if (v.size < 30) {
                    v.add(ledBroadcastItem)

                    if (g_2.b) {
                        Log.d("BVM", "new come -> dir add -> $content")
                    }
                } else {
                    v.removeAt(0)
                    v.add(ledBroadcastItem)

                    if (g_2.b) {
                        Log.d("BVM", "new come -> remove first and add $content")
                    }
                }

                // Listeners get the raw LedBroadcastMessage, not the LedBroadcastItem built above.
                for (s1 in callbacks) {
                    s1.onLedBroadcast(data)
                }
            }

            PackageType.PT_PartyBroadcast -> {
                // When the payload isn't a PartyBroadcast, item is null, and every listener is
                // still called with null.
                val item = message.data as? PartyBroadcast
                for (s1 in callbacks) {
                    s1.onPartyBroadcast(item)
                }
            }

            PackageType.PT_PopWindowPushMessage -> {

                // Pop-ups are dropped while logged out; the check comes before the payload is even
                // read.
                if (!LoginManager.loggedIn) return

                if (g_2.b) {
                    Log.d("POPUP", "get new PT_PopWindowPushMessage")
                }
                val data = message.data as? PopWindowPushResponse ?: return
                // The push's requestId becomes the pop-up id.
                val messageId = message.requestId.toString()

                val alertInfo = CommonAlertInfo(
                    data.imageUrl,
                    data.desc,
                    data.bottomBtnText,
                    data.bottomBtnRouter,
                    0
                )

                val event = PopUpEvent(
                    id = messageId, type = "commonAlert",
                    path = "commonAlert",
                    params = mapOf(
                        "alertInfo" to alertInfo,
                        "image_overlay" to false
                    )
                )
                // The pop-up is shown as a "commonAlert" with image_overlay false.
                RealTimePopUpController.enqueuePopUps(listOf(event))
            }

            PackageType.PT_ForceToastWindowPushMessage -> {
                if (!LoginManager.loggedIn) return
                val data = message.data as? ForceToastWindowPushResponse ?: return
                // The toast shows only when CallService has a pending message whose messageId
                // equals the push's; with no pending message, or a different id, it is dropped.
                val pending = CallService.pendingMessage ?: return
                if (pending.messageId == data.messageId) {
                    val desc = data.desc

                    // Long toast at the top, offset by a third of the screen height; for example,
                    // 2400 px gives a yOffset of 792.
                    AppUiUtils.showToast(
                        context = this,
                        text = desc, isLong = true,
                        gravity = Gravity.TOP,
                        yOffset = (ScreenUtils.getAppScreenHeight() * 0.33).toInt(),
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val listeners = NetworkListener.Broadcaster.listeners
        // Removal holds the listeners collection's monitor, the same lock any code iterating
        // Broadcaster.listeners would need.
        synchronized(listeners) {
            listeners.remove(this@MainActivity)
        }
        authListener?.let {
            LoginManager.authListeners.remove(it)
        }
        // The UserPropsUpdater added in onCreate goes too, so the global set holds no destroyed activity.
        LoginManager.listeners.value.removeAll { (it as? UserPropsUpdater)?.activity === this }
    }

    /**
     * Public entry point to the view cache; the findView override delegates here, so both paths
     * share one lookup.
     */
    fun <T : View> findViewCached(owner: ViewLookup, id: Int): T? {
        return viewFinder.findView(owner, id)
    }

    override fun <T : View> findView(owner: ViewLookup, id: Int): T? = findViewCached(owner, id)

    /** This screen as the runner of its delayed tasks (the new-message banner's hide timer). */
    @JvmField
    val taskRunner: scope.task.CoroutineScopes = this

    companion object {
        /** Class-init marker the merged callbacks (app.notice2.MultiCallback) read before they touch the screen. */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
