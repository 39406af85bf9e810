/*
 * Collects analytics events in two ways: sendEvent adds user and client fields to the caller's map
 * and hands it to each registered listener on the calling thread, while the realtime methods add
 * device and advertising-id fields, serialize the map to JSON and post it through ReportApi. The
 * shared state (app, config, uuid, enabled) is assigned by AnalyticsInitTask, and while enabled is
 * false every entry point returns without doing anything. realtimeEventForUser posts at once with
 * uid 0 when no user id is known. realtimeEventAfterUserIdReady first polls for the id.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import app.api.Api
import app.api.callRemoteV2
import app.holder.ListenerHolder
import app.ids.AdIdCache
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.delay
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Url

@SuppressLint("StaticFieldLeak")
object Analytics {

    internal lateinit var app: Context

    /**
     * 是否已经完成初始化
     */
    internal var enabled: Boolean = false

    /**
     * 用户的信息
     */
    internal lateinit var config: UserProfile

    /**
     * 用户的uuid
     */
    internal lateinit var uuid: String


    /**
     * 非阻塞的发送一个渠站点
     */
    fun sendEvent(eventName: String, body: ((MutableMap<String, Any?>) -> Unit)? = null) {
        // config is lateinit, so reading it before assignment would throw; the isInitialized check
        // returns first instead.
        if (!::config.isInitialized || !enabled) return

        val map = LinkedHashMap<String, Any?>()
        // The body runs before the system fields are written, so a caller key such as "ctime" is
        // overwritten by the value set below.
        body?.invoke(map)

        // append system info
        map["userId"] = config.userId.toString()
        map["isVip"] = config.isVip()
        map["clientId"] = ListenerHolder.provider.id
        map["clientVersion"] = ListenerHolder.provider.version
        map["uuid"] = this.uuid
        map["ctime"] = System.currentTimeMillis()

        // mutableSetOf keeps insertion order, so listeners run in registration order and all
        // receive the same map instance.
        for (item in listeners) {
            item.onEvent(eventName, map)
        }
    }

    /**
     * 实时上报一个事件
     */
    suspend fun realtimeEventByUid(eventName: String, uid: Long, body: ((MutableMap<String, Any?>) -> Unit)? = null) {
        if (!enabled) return

        val map = LinkedHashMap<String, Any?>()
        body?.invoke(map)

        // append system info
        map["ctime"] = System.currentTimeMillis()
        map["uuid"] =  uuid
        // When AdIdCache.cached is null, fetchAdId is called separately for this line and the
        // next.
        map["googleAdId"] = (AdIdCache.cached ?: AdIdCache.fetchAdId(app)).adId
        map["googleAdIdTrack"] = (AdIdCache.cached ?: AdIdCache.fetchAdId(app)).doNotTrack // 是否开启禁止追踪

        map["codeName"] = Build.VERSION.CODENAME.orUnknown()
        map["sdkVersion"] = Build.VERSION.SDK_INT
        // Brand, model and manufacturer go through replaceSpacesWithUnderscore before orUnknown,
        // while codename and device use only orUnknown.
        map["brand"] =  replaceSpacesWithUnderscore(Build.BRAND).orUnknown()
        map["device"] = Build.DEVICE.orUnknown()
        map["model"] = replaceSpacesWithUnderscore(Build.MODEL).orUnknown()
        map["manufacturer"] = replaceSpacesWithUnderscore(Build.MANUFACTURER).orUnknown()

        // The map is serialized once here and sent as the "data" form field, so later changes to
        // it are not posted.
        val jsonData = GsonUtils.toJson(map)
        callRemoteV2 {
            // This method checks only enabled, so config is tested again before use. A non-empty
            // avatarUrl selects the full-URL endpoint, and otherwise "other/point" is used. Either
            // way "app_launch" is posted as "client_app_launch".
            val url = if (::config.isInitialized) config.avatarUrl else null
            if (url.isNullOrEmpty()) {
                ReportApi.default().postOtherPoint("client_$eventName", uid, jsonData)
            } else {
                ReportApi.default().postEvent(url, "client_$eventName", uid, jsonData)
            }
        }
    }

    /**
     * 实时上报一个用户的事件
     */
    suspend fun realtimeEventForUser(eventName: String, body: ((MutableMap<String, Any?>) -> Unit)? = null) {
        if (!enabled) return
        // uid is 0 when config is unassigned or its userId is null.
        realtimeEventByUid(eventName, (if (::config.isInitialized) config.userId else null) ?: 0L, body)
    }

    /**
     * realtimeEventForUser with the fields written on the map as receiver: uid 0 when none is set.
     */
    suspend fun realtimeEventOptUID(name: String, body: MutableMap<String, Any?>.() -> Unit) =
        realtimeEventForUser(name) { it.body() }

    /**
     * realtimeEventAfterUserIdReady with the fields written on the map as receiver: waits for the uid.
     */
    suspend fun realtimeEventLazyUID(name: String, body: MutableMap<String, Any?>.() -> Unit) =
        realtimeEventAfterUserIdReady(name) { it.body() }

    /**
     * 等待用户初始化完成
     */
    suspend fun realtimeEventAfterUserIdReady(eventName: String, body: ((MutableMap<String, Any?>) -> Unit)? = null) {
        if (!enabled) return
        if (!::config.isInitialized) return

        var uid: Long? = null
        // Polls up to 1001 times with a 100 ms suspending delay, about 100 seconds in all, logging
        // on i = 0, 50, 100 and so on.
        for (i in 0..1000) {
            uid = this.config.userId
            if (uid != null) {
                break
            }
            if (i % 50 == 0) {
                Log.v("", "realtimeEvent wait user id initialization complete")
            }
            delay(100)
        }
        // 如果uid还是空的话，则认为是0
        realtimeEventByUid(eventName, uid ?: 0L, body)
    }

    /**
     * 分析所有的监听器
     */
    internal val listeners by lazy { mutableSetOf<AnalyticsListener>() }

    internal interface ReportApi {

        @FormUrlEncoded
        @POST
        fun postEvent(@Url url: String, @Field("point_name") eventName: String, @Field("user_id") userId: Long, @Field("data") data: String): Call<Resp<Any>>;

        @FormUrlEncoded
        @POST("other/point")
        fun postOtherPoint(@Field("point_name") eventName: String, @Field("user_id") userId: Long, @Field("data") data: String): Call<Resp<Any>>;

        companion object {

            private lateinit var DEFAULT: ReportApi

            /**
             * The first call suspends on Api.awaitService and caches the result. Later calls
             * return the cached instance.
             */
            suspend fun default(): ReportApi {
                if (!::DEFAULT.isInitialized) {
                    DEFAULT = Api.awaitService(ReportApi::class.java)
                }
                return DEFAULT
            }

        }

    }

}
