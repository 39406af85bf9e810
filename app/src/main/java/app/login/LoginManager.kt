/*
 * Keeps the signed-in user's session id, user id, props and profile in one process-wide object,
 * with the session id and user id also stored in LoginStore under "sid" and "uid". The phone and
 * quick-login paths store the response with saveLoginResp and then call updateLoginState(true);
 * the WeChat path only registers a callback and sends the request. getLoginInfo and refreshProps
 * fill the cached profile and props and pass them to the listener sets, callbacks and LiveData.
 * logout clears the cached state and, unless switching to teenager mode, the stored ids. Many
 * getters repeat one value under JvmName or JvmStatic aliases for Java callers.
 */
package app.login

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.LoginResp
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.api.user.UserProps
import cn.jalvatra.android.config.AliYunConfig
import cn.jalvatra.android.config.ThirdPlatform
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp

import com.google.gson.internal.g_2
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth

import app.config.ConfigManager
import app.login3.MobAuthHelper
import app.route.loginReportCoroutine
import app.route.LoginStore
import app.route.TrackEventTypeSetter
import app.ui.base.BaseWindowFragment
import app.userdetail.UserApi
import app.launcher.PlaygroundUtils
import app.lifecycle.ListenerRegistry
import app.api.callApiV2
import app.api.callRemoteV2
import app.ids.UuidHelper
import app.props.PropsApi
import app.webpage.UrlUtils
import app.wxpay.WxApi
import analytics.Analytics
import location.showFailure
import pub.fury.blast.error.ApiFailure
import pub.fury.meta.Failure
import app.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import java.util.UUID

/**
 * 登录管理，统一处理登录信息
 */
object LoginManager {

    /**
     * 同一个对象，供以 LoginManager.instance 取用的调用方
     */
    @JvmField
    val instance: LoginManager = this

    /**
     * 用户id
     */
    @get:JvmName("userIdOrNull")
    var userId: Long? = null
        private set
        get() {
            // The in-memory field wins; otherwise the stored "uid" is read, and -1 (the
            // missing-key default, also what saveLoginResp writes for a null id) becomes null.
            // After a teenager-mode logout "uid" stays stored, so this still returns the old id.
            val uid = field ?: LoginStore.getLoginStore().getLong("uid", -1).takeIf { it != -1L }
            return uid
        }

    /**
     * 用户当前的sessionId 信息
     */
    @get:JvmName("sessionIdOrNull")
    var sessionId: String? = null
        /**
         * Same fallback as userId: a null field reads the stored "sid", which a teenager-mode
         * logout leaves in place.
         */
        private set
        get() = field ?: LoginStore.getLoginStore().getString("sid", null)

    /**
     * 当前用户id（userId 的读取方法，供 Java 以静态方式调用）
     */
    @JvmStatic
    fun getUserId(): Long? = userId

    /**
     * 当前用户的 sessionId（sessionId 的读取方法，供 Java 以静态方式调用）
     */
    @JvmStatic
    fun getSessionId(): String? = sessionId

    /**
     * 判断用户过去是否登录过APP
     */
    val hasLoggedInBefore by lazy {
        // Computed once per process on first access, so a saveLastLoginTime call made later in the
        // same run does not change it.
        LoginStore.getLoginStore().getLong("last_login_time", -1)
            .takeIf { it != -1L } != null
    }

    /**
     * 用户的属性信息
     */
    var userProps: UserProps? = null
        private set

    /**
     * 获取用户的最新用户属性信息
     */
    suspend fun refreshProps(): Result<UserProps> {
        // The Error branch carries no value, so it is recast unchanged; the Success branch unwraps
        // resp.value.userProps.
        @Suppress("UNCHECKED_CAST")
        val api: Result<UserProps> = when (val resp = callApiV2(null) {
            PropsApi.fetchProps(it)
        }) {
            is Result.Error -> resp as Result<UserProps>
            is Result.Success -> Result.Success(resp.value.userProps)
        }
        // Only a success replaces the cached props and notifies; on error the previous userProps
        // stays in place.
        if (api is Result.Success) {
            userProps = api.value
            notifyListeners()
        }
        // Errors are logged only when g_2.d is true and are returned unchanged to the caller.
        if (api is Result.Error && g_2.d) {
            val failure = api.error
            Log.e("LOGIN", "refresh props error[${failure.javaClass.simpleName}]: ${failure.message}", null)
        }
        return api
    }

    /**
     * 用户登录状态监听
     */
    var onLoginStateChanged: ((Boolean) -> Unit)? = null

    /**
     * 用户属性变更监听
     */
    val listeners: Lazy<MutableSet<(UserProps?) -> Unit>> = lazy {
        // The set is created on first use; notifyListeners forces that creation even when nobody
        // has registered.
        mutableSetOf()
    }

    /**
     * 通知用户属性变更
     */
    fun notifyListeners() {
        listeners.value.forEach {
            // Each listener receives the current userProps, which is null right after logout.
            it.invoke(userProps)
        }
    }

    /**
     * 获取用户的主要属性
     */
    @JvmStatic
    fun getPrimaryProp(): Int {
        // Returns 0 until props are loaded by refreshProps or getLoginInfo, and again after
        // logout.
        return userProps?.coin ?: 0
    }

    /**
     * 获取用户的次要属性
     */
    fun getSecondaryProp(): Int {
        return userProps?.freeCallMinutesLeft ?: 0
    }

    /**
     * 用户的主要属性（金币）
     */
    val primaryProp: Int
        @JvmName("primaryPropValue") get() = getPrimaryProp()

    /**
     * 用户的次要属性（剩余免费通话时长）
     */
    val secondaryProp: Int
        @JvmName("secondaryPropValue") get() = getSecondaryProp()

    /**
     * 获取用户信息
     */
    @JvmStatic
    fun getUserInfo(): UserInfoRich? {
        return profileResp?.userInfo
    }

    /**
     * 获取查询的用户性别
     * @return 1 男 2 女
     */
    @JvmStatic
    fun getGender(): Int {
        // Defaults to 1 when no profile is loaded, so isMale reads true and isFemale false before
        // getLoginInfo succeeds.
        return getUserInfo()?.gender ?: 1
    }

    /**
     * 是否是男用户
     */
    @get:JvmName("isMaleValue")
    val isMale get() = getGender() == 1

    /**
     * 是否是女用户
     */
    @get:JvmName("isFemaleValue")
    val isFemale get() = getGender() == 2

    /**
     * 当前用户信息
     */
    val userInfo: UserInfoRich?
        @JvmName("userInfoValue") get() = getUserInfo()

    /**
     * 当前用户性别，1 男 2 女
     */
    val gender: Int
        @JvmName("genderValue") get() = getGender()

    /**
     * 是否是男用户
     */
    @JvmStatic
    fun isMale(): Boolean = isMale

    /**
     * 是否是女用户
     */
    @JvmStatic
    fun isFemale(): Boolean = isFemale

    /**
     * 是否是女用户
     */
    fun isWoman(): Boolean = isFemale

    /**
     * 当前用户是否有道具卡
     */
    @JvmStatic
    fun isPropsEnabled(): Boolean {
        // Returns false while no props are loaded.
        return userProps?.isVip ?: false
    }

    /**
     * 当前用户是否有道具卡
     */
    val isPropsEnabled: Boolean
        @JvmName("propsEnabledValue") get() = isPropsEnabled()

    /**
     * 当前用户是否登录
     */
    var loggedIn: Boolean = false

    /**
     * 当前是否持有登录会话（有 sessionId，冷启动时读自存储的 "sid"）
     */
    val isLoggedIn: Boolean
        /**
         * Depends only on sessionId and not on the loggedIn flag. At cold start a stored "sid"
         * makes this true while loggedIn stays false until updateLoginState(true) runs.
         */
        @JvmName("loggedInBySession") get() = !sessionId.isNullOrEmpty()

    /**
     * 当前是否持有登录会话
     */
    fun isLoggedIn(): Boolean = isLoggedIn

    /**
     * 清除登录会话，同 [logout]
     */
    fun clearSession(teenagerPwd: String, switchTeenagerMode: Boolean) = logout(teenagerPwd, switchTeenagerMode)

    /**
     * 用户登出
     *
     * @param [teenagerPwd] 青少年模式密码
     * @param [switchTeenagerMode] 是否需要切换成青少年模式
     */
    fun logout(teenagerPwd: String, switchTeenagerMode: Boolean) {
        // 重置用户登录信息
        sessionId = null
        userId = null
        profileResp = null
        // Assigning LiveData.value must happen on the main thread, so logout has to be called
        // there.
        profileLive.value = null
        onProfileChanged?.invoke(null)
        // Iterating a copy lets a listener remove itself from authListeners during the callback
        // without a ConcurrentModificationException.
        ArrayList(authListeners).forEach { it.invoke(null) }
        // 清空用户属性
        userProps = null
        notifyListeners()
        // In teenager mode the stored "sid" is kept and the flag and password are saved. Otherwise
        // the "sid", the "uid" and the teenager-mode show time are removed.
        if (switchTeenagerMode) {
            LoginStore.getLoginStore().putBoolean("teenager_mode", true)
            LoginStore.getLoginStore().putString("teenager_mode_pwd", teenagerPwd)
        } else {
            LoginStore.getLoginStore().remove("sid")
            LoginStore.getLoginStore().remove("uid")
            LoginStore.getLoginStore().remove("teenager_mode_show_time")
        }
        // 更新登录状态
        updateLoginState(false)
        // 上报登出事件
        Analytics.sendEvent("logout", null)
    }

    /**
     * 记录用户上一次登录时间
     */
    fun saveLastLoginTime() {
        // Only this write affects hasLoggedInBefore, and only in a later process.
        LoginStore.getLoginStore().putLong("last_login_time", System.currentTimeMillis())
    }

    /**
     * 更新用户登录信息
     */
    fun saveLoginResp(resp: LoginResp) {
        // Does not change the login state. The phone and quick-login paths call
        // updateLoginState(true) right after this.
        userId = resp.userId
        sessionId = resp.sessionId
        // A null userId is stored as -1, which the userId getter turns back into null.
        LoginStore.getLoginStore().putLong("uid", resp.userId ?: -1)
        LoginStore.getLoginStore().putString("sid", resp.sessionId)
    }

    /**
     * 变更用户登录信息
     * @param state 用户登录状态
     */
    fun updateLoginState(state: Boolean) {
        // Registry listeners get onPostPause on login and onPreDestroy on logout. They are
        // iterated over a copy so they can unregister while being called.
        if (state) {
            // 通知登录
            ArrayList(ListenerRegistry.listeners).forEach { it.onPostPause() }
        } else {
            // 通知登出
            ArrayList(ListenerRegistry.listeners).forEach { it.onPreDestroy() }
        }
        // Order of notification: registry listeners, then onLoginStateChanged, then listener, then
        // loggedIn and loginStateLive.
        onLoginStateChanged?.invoke(state)
        listener?.invoke(state)
        // loggedIn is set before the LiveData value, so observers already see the updated flag.
        // This is a main-thread-only LiveData write.
        loginStateLive.value = state.also { loggedIn = it }
    }

    /**
     * 用户登录状态
     */
    val loginStateLive = MutableLiveData(false)

    /**
     * Written only by getLoginInfo and logout. authStatus is set by getLoginInfo but not cleared
     * by logout.
     */
    var profileResp: TitanProfileResp? = null
        private set
    val profileLive = MutableLiveData<TitanProfileResp?>()
    var authStatus: AuthStatusInfo? = null
        private set

    /**
     * Called with the new profile by getLoginInfo and with null by logout.
     */
    var onProfileChanged: ((TitanProfileResp?) -> Unit)? = null

    /**
     * 用户资料变更监听（登出时收到 null）
     */
    val authListeners: MutableSet<(TitanProfileResp?) -> Unit> = mutableSetOf()

    /**
     * 另一个登录状态监听，在 [onLoginStateChanged] 之后调用
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * 处理服务错误
     */
    fun handleFailure(fail: Failure) = with(fail) {
        // 错误码 60015 单独处理
        if (this is ApiFailure && code == 60015) {
            // Only an ApiFailure with code 60015 takes the showFailure(true) path; every other
            // failure, API or not, shows showFailure(false).
            showFailure(true)
            return@with
        }
        // 提示异常信息
        showFailure(false)
    }

    /**
     * 手机号登录
     */
    suspend fun titanMobileLogin(
        phoneNo: String?, token: String?, login_type: Int, channel_code: Int, operator_info: String?
    ): Result<LoginResp> = callRemoteV2(null) {
        // Null phone, token and operator values are sent as empty strings, and the sixth argument
        // is always 0L.
        TTLoginApi.default().authPhone(
            UuidHelper.getUuid(),
            phoneNo.orEmpty(),
            token.orEmpty(),
            login_type,
            channel_code,
            0L,
            operator_info.orEmpty(),
        )
    }.also {
        // Only a success stores the ids, flips the login state and reports. A failure returns
        // without touching any state.
        if (it is Result.Success) {
            saveLoginResp(it.value)
            updateLoginState(true)
            val loginType = "Mobile"
            Analytics.sendEvent("af_login", TrackEventTypeSetter(loginType))
            // The report runs in a new scope on Dispatchers.Default that is not tied to the
            // caller, so cancelling the caller does not cancel it.
            CoroutineScope(Dispatchers.Default).launch { loginReportCoroutine(loginType) }
        }
    }

    /**
     * 手机号快捷登录
     */
    suspend fun mobileQuickLogin(
        context: Context,
        type: Int,
    ): Result<LoginResp> {
        val applicationContext = context.applicationContext
        val thirdPlatform: ThirdPlatform? = ConfigManager.thirdPlatform
        val aliYunConfig: AliYunConfig? = thirdPlatform?.aliYun
        val secretKey = aliYunConfig?.secretKey
        val uiConfig = AuthUIConfig.Builder()
            .setNavColor(Color.parseColor("#FFFFFF"))
            .setLogoImgPath("ic_splash_logo")
            .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLogBtnText(applicationContext.getString(2131886582))
            .setLogBtnTextColor(-1)
            .setAppPrivacyOne(
                applicationContext.getString(2131887130),
                if ("huawei".contains("sms", false)) UrlUtils.buildUrl("https://cms.example/cms/term/terms_of_service")
                else UrlUtils.buildUrl("https://web.example/html/term/terms_of_service")
            )
            .setAppPrivacyTwo(
                applicationContext.getString(2131886920),
                if ("huawei".contains("sms", false)) UrlUtils.buildUrl("https://cms.example/cms/term/privacy_policy")
                else UrlUtils.buildUrl("https://web.example/html/term/privacy_policy")
            )
            .setAppPrivacyColor(-16777216, Color.parseColor("#8970FF"))
            .setProtocolLayoutGravity(17)
            .setSloganText(applicationContext.getString(R.string.app_name))
            .setStatusBarColor(-16777216)
            .setLightColor(false)
            .setPrivacyState(false)
            .create()
        // The helper is created with MobAuthHelper.INSTANCE as its listener and stored in
        // MobAuthHelper.authHelper before it is configured, so later calls on
        // MobAuthHelper.authHelper reach the same instance.
        val authHelper = PhoneNumberAuthHelper.getInstance(applicationContext.applicationContext, MobAuthHelper.INSTANCE)
        MobAuthHelper.authHelper = authHelper
        authHelper.setAuthSDKInfo(secretKey ?: "")
        // If the builder's create() gives null, a fallback config that sets only the status-bar
        // and nav colours is used.
        if (uiConfig != null) {
            MobAuthHelper.authHelper.setAuthUIConfig(uiConfig)
        } else {
            val builder = AuthUIConfig.Builder()
            builder.setStatusBarColor(-16777216)
            builder.setNavColor(-16777216)
            MobAuthHelper.authHelper.setAuthUIConfig(builder.create())
        }
        // Suspends until MobAuthHelper.awaitFeatureAvailable resumes the continuation, or
        // continues at once if it returns a value directly. The resulting Result is chained into
        // mobAuthQuick through flatMapAsync.
        return suspendCoroutineUninterceptedOrReturn<Result<Unit>> { MobAuthHelper.awaitFeatureAvailable(it) }.flatMapAsync {
            mobAuthQuick(context, type).also { result ->
                if (result is Result.Success) {
                    // Same success handling as titanMobileLogin, but reported under the login type
                    // "MobileQuick".
                    saveLoginResp(result.value)
                    updateLoginState(true)
                    val loginType = "MobileQuick"
                    Analytics.sendEvent("af_login", TrackEventTypeSetter(loginType))
                    CoroutineScope(Dispatchers.Default).launch { loginReportCoroutine(loginType) }
                }
            }
        }
    }

    /**
     * 微信登录
     */
    fun startWechatLogin(sex: Int, callback: suspend (Result<LoginResp>) -> Unit, fragment: BaseWindowFragment) {
        // The suspend callback is cast to a plain Function2 so LoginRequestLambda can hold it
        // together with sex and fragment.
        val onResp = LoginRequestLambda(sex, callback as Function2<Any?, Any?, Any?>, fragment)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state is a random UUID without dashes, for example 32 hex characters, and it is
        // saved in WxApi.pendingData before sending.
        req.state = UUID.randomUUID().toString().replace("-", "")
        WxApi.pendingData.set(req.state)
        // The callback is registered before sendReq. WxApi.authCallback holds one callback, so a
        // second call replaces the first one.
        WxApi.authCallback = onResp as (Result<SendAuth.Resp>) -> Unit
        // If WxApi.api is null, no request is sent and the callback is never invoked.
        WxApi.api?.sendReq(req)
    }

    /**
     * 获取用户资料
     */
    suspend fun getLoginInfo(): Result<TitanProfileResp> {
        return callApiV2(null) { token ->
            UserApi.getApi().getTitanProfile(token)
        }.also {
            if (it is Result.Success) {
                it.value.apply {
                    profileResp = this
                    // Updates only the in-memory userId; unlike saveLoginResp, nothing is written
                    // to "uid".
                    userId = userInfo.userId
                    userProps = props
                    authStatus = authStatusInfo
                    val needShowRecommend = strategy.needShowRecommend
                    if (g_2.b) {
                        Log.d("PLAYGROUND", "setNeedShowRecommend -> $needShowRecommend now is ${PlaygroundUtils.sayHiEnabled}")
                    }
                    // Only turns sayHiEnabled on; a false from the server leaves the current value
                    // unchanged.
                    if (needShowRecommend) PlaygroundUtils.sayHiEnabled = needShowRecommend
                    // Order of notification: props listeners, onProfileChanged, a copy of
                    // authListeners, then profileLive. Because profileLive is assigned, the caller
                    // must resume on the main thread.
                    notifyListeners()
                    this@LoginManager.onProfileChanged?.invoke(this)
                    ArrayList(authListeners).forEach { it.invoke(this) }
                    profileLive.value = this
                }
            }
            // On error the cached profile, props and ids stay as they were; logging happens only
            // when g_2.d is true.
            if (it is Result.Error && g_2.d) {
                val failure = it.error
                Log.e("LOGIN", "refresh user profile error[${failure.javaClass.simpleName}]: ${failure.message}", null)
            }
        }
    }
}
