/*
 * Holds the app's current layout configuration in one LiveData and derives per-screen streams from
 * it: hall tab titles, header and chat-top icons, categories, and list and page ads picked by
 * position. A layout arrives through init, which retries the server and falls back to the layout
 * JSON cached per user, or through refresh, which makes one attempt. Every applied layout goes
 * through applyLayout, so conf, lastLayout and every derived stream stay in step. onFabClick
 * either downloads and installs an APK or passes the URL to the router.
 */
package app.route

import app.login.LoginManager
import android.util.Log
import android.view.animation.Animation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.api.ApiHelper
import app.api.callApiV2
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.app.ChatTopItem
import cn.jalvatra.android.app.Layout
import cn.jalvatra.android.app.LayoutConf
import cn.jalvatra.android.features.kingkong.local.HeaderItemModel
import cn.jalvatra.android.widget.DraggableImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import errors.toErrorResult
import kotlinx.coroutines.delay
import pub.fury.blast.error.LoginStateFailure
import app.result.Result as ApiResult
import storage.UserStorage
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * AppUIConfig是图标布局管理
 * 分类分类 [categories]
 * 首页banner及广告 [headerItems]/[homeAd]
 * 聊天列表图标及广告 [chatTopItems]/[chatAd]
 * 朋友圈列表广告 [feedAds]
 * 个人主页广告 [meAds]
 * 个人资料广告 [userDetailAd]
 */
object AppUIConfig {
    /**
     * Each derived stream below is a map of this source, so one posted Layout updates all of them.
     */
    val layoutLiveData = MutableLiveData<Layout>()
    var lastLayout:Layout? = null
    lateinit var conf:Layout
    /**
     * Keeps the order firstAd then secondAd; hostNames hands out this same LiveData rather than a
     * copy.
     */
    val adsPair: LiveData<List<String>> = layoutLiveData.map { layout ->
        listOf(layout.index.firstAd, layout.index.secondAd)
    }
    /** The home hall's tab titles (the index's two captions). */
    val hostNames: LiveData<List<String>> get() = adsPair
    /**
     * A null list becomes empty, and distinctUntilChanged stops observers from rerunning when a
     * new layout carries an equal list.
     */
    val headerItems: LiveData<List<HeaderItemModel>> =
        layoutLiveData
            .map { it.index.headerItems ?: emptyList() }
            .distinctUntilChanged()
    val chatTopItems: LiveData<List<ChatTopItem>> =
        layoutLiveData
            .map { it.chat.topItems ?: emptyList() }
            .distinctUntilChanged()
    val categories =
        layoutLiveData
            .map { it.categories }
            .distinctUntilChanged()
    /**
     * Stays null when listAds is null. Unlike the streams above it has no distinctUntilChanged, so
     * every posted layout re-emits even when nothing changed; meAds works the same way.
     */
    val feedAds: LiveData<List<AdsItem>?> =
            layoutLiveData
                .map { it.listAds?.filter {
                    it.position.contentEquals("feed")
                } }
    val meAds: LiveData<List<AdsItem>?> =
        layoutLiveData
            .map { it.listAds?.filter {
                it.position.contentEquals("me")
            } }
    /**
     * Takes the first page ad whose position is "home", or null when none matches or pageAds is
     * null; the other page-ad streams follow the same rule with their own position.
     */
    val homeAd: LiveData<AdsItem?> =
        layoutLiveData
            .map { it.pageAds
                ?.firstOrNull {
                    it.position == "home"
                }}
    val discoverAd: LiveData<AdsItem?> =
        layoutLiveData
            .map { it.pageAds
                ?.firstOrNull {
                    it.position == "discover"
                }}
    val chatAd: LiveData<AdsItem?> =
        layoutLiveData
            .map { it.pageAds
                ?.firstOrNull {
                    it.position == "chat"
                }}
    val meAd: LiveData<AdsItem?> =
        layoutLiveData
            .map { it.pageAds
                ?.firstOrNull {
                    it.position == "me"
                }}

    val userDetailAd: LiveData<AdsItem?> =
        layoutLiveData
            .map { it.pageAds
                ?.firstOrNull {
                    it.position == "user_detail"
                }}

    /**
     * conf is set before posting so init can return it at once, while postValue delivers to
     * observers later; if several layouts are posted before delivery, only the last one reaches
     * observers.
     */
    fun applyLayout(conf:LayoutConf){
        this.conf = conf.layout
        lastLayout = this.conf
        layoutLiveData.postValue(this.conf)
    }

    /**
     * Needs a logged-in user, because checkNotNull throws when LoginManager.getUserId() is null.
     * The whole LayoutConf is stored as JSON under "layout_conf", the key that init reads back.
     */
    fun saveLayout(conf:LayoutConf){
        applyLayout(conf)
        UserStorage
            .getInstanceById(checkNotNull(LoginManager.getUserId()).toLong())
            .putString("layout_conf",
                ApiHelper.json().toJson(conf)
            )
    }
    val requestCount = AtomicInteger(
        0
    )
    val failureCount = AtomicInteger(
        0
    )
    val firstRun = AtomicBoolean(true)
    suspend fun init():ApiResult<Layout>{
        var index = 0
        val maxTime = 4
        // At most four attempts; after a failed attempt at index i it waits (i+1)*500 ms, so 500,
        // 1000, 1500 and 2000 ms.
        while (index < maxTime){
            val (f,r) = callApiV2 (
                null,
                { UIConfigApi.getInstance().fetchLayout(it) }).toPair()
            if(f != null){
                // A login-state failure stops retrying at once, but the cache step below still
                // runs.
                if(f is LoginStateFailure){
                    //用户还未登录
                    break
                }else{
                    delay((index + 1).toLong() * 500)
                }
            }else{
                when(r){
                    is LayoutConf -> {
                        saveLayout(r)
                        break
                    }
                    else -> {
                        delay((index + 1).toLong() * 500)
                    }
                }
            }
            index ++
        }
        // Runs only when no layout has been applied in this process. Missing or empty cached JSON
        // gives an error result; otherwise the cached layout is applied.
        if(!::conf.isInitialized){//从本次地获得缓存
            UserStorage
                .getInstanceById(checkNotNull(LoginManager.getUserId()).toLong())
                .getString("layout_conf","")
                ?.let { json ->
                if(json.isNotEmpty()){
                    ApiHelper.json().fromJson(LayoutConf::class.java,json )
                }else{
                    null
                }
            }?.let {
                applyLayout(it)
            }?: return "服务器错误，请稍后再试".toErrorResult()
        }
        return ApiResult.Success(conf)
    }

    /** The object itself, as the login flow reaches it. */
    val instance: AppUIConfig
        get() = this

    /** Loads the home frame's layout: the same as [init]. */
    suspend fun initLayout(): ApiResult<Layout> = init()

    /**
     * Makes one attempt with no retry; on success the layout is saved through onDataAsync, and the
     * call's result is returned either way.
     */
    suspend fun refresh():ApiResult<LayoutConf>{
        return callApiV2 (
            null,
            { UIConfigApi.getInstance().fetchLayout(it) }).onDataAsync {
            saveLayout(it)
        }
    }

    /**
     * Plays Tada on the view after a 2 s delay, in 2 s cycles, repeating without end; the returned
     * YoYoString is the handle for stopping it.
     */
    fun startTada(imageView: DraggableImageView): YoYo.YoYoString {
        return YoYo.with(Techniques.Tada)
            .delay(2000)
            .repeat(Animation.INFINITE)
            .duration(2000)
            .playOn(imageView)
    }

    suspend fun onFabClick(activity: MainActivity?,clickURL:String) {
        // A null activity ends the click silently.
        if(activity == null){
            return
        }
        if (clickURL.isBlank() && com.google.gson.internal.g_2.e) {
            Log.w("AppUIConfig", "on fab click but click url is null or black return!")
        }

        val scope = activity.routeScope()

        // A URL ending in ".apk" is downloaded, then installed against the activity's lifecycle on
        // success; any other URL goes to dispatchRoute.
        if (clickURL.endsWith(".apk")) { //download apk

            ApkInstallUtils.downloadApk(activity, clickURL, ApkInstallUtils.DownloadHandler(onSuccess = {
                app.route.ApkInstallUtils.installApk(activity , activity.lifecycle as androidx.lifecycle.LifecycleRegistry, it, null)
            }))

        }else{
            dispatchRoute(clickURL,scope,activity)
        }
    }
}
