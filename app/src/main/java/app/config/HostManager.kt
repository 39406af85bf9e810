/*
 * Fetches the host setup from a "hello" call and keeps it in this object's fields, which loadItems
 * then hands back as the ItemInfo. A successful initHost fills in the upgrade and service info and
 * the API, content and TCP hosts, then points Api's base URL and user agent at the new hosts. A
 * failure leaves every field as it was, so the lateinit hosts must not be read before the first
 * success.
 */
package app.config

import retrofit2.Retrofit
import retrofit2.Call
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.api.Api
import app.api.ApiHelper
import app.api.callRemoteV2
import app.boot.ItemInfo
import app.boot.ProfileActions
import app.failure.resolveFailure
import app.result.Result
import retrofit2.http.POST
import cn.jalvatra.android.config.HostResp
import cn.jalvatra.android.config.ServiceInfoResp
import cn.jalvatra.android.config.UpgradeInfoResp
import com.google.gson.internal.g_2
import pub.fury.meta.Failure
import pub.fury.network.http.Resp

object HostManager : ProfileActions, ItemInfo {

    @JvmField
    var upgradeInfo: UpgradeInfoResp? = null

    /** The same upgrade info, under the name the upgrade dialog reads it by (set with upgradeInfo). */
    @JvmField
    var cachedUpgradeInfo: UpgradeInfoResp? = null

    var serviceInfo: ServiceInfoResp? = null

    /**
     * Reading this before a successful initHost throws, because it is lateinit.
     */
    lateinit var apiHost: String

    lateinit var contentHost: String

    lateinit var tcpHost: String

    var tcpPort: Int = 0

    override suspend fun loadItems(api: Retrofit): Result<ItemInfo> {
        val result = initHost(api)
        // On success the caller gets this object itself, whose title, subtitle and code read the
        // hosts set below; an error is passed on unchanged, cast to Result<ItemInfo>.
        return when (result) {
            is Result.Success -> Result.Success(this)
            is Result.Error -> @Suppress("UNCHECKED_CAST") (result as Result<ItemInfo>)
        }
    }

    suspend fun initHost(api: Retrofit): Result<HostResp> {
        val resp = callRemoteV2 { api.create(HostApi::class.java).hello() }
        if (resp is Result.Error) {
            if (ApiHelper.isDebug && g_2.d) {
                val message = "host [${api.baseUrl()}] init failed: ${resp.error.message}"
                Log.e("HOST", message, null)
            }
        }
        if (resp is Result.Success) {
            val data = resp.value
            upgradeInfo = data.upgradeInfo
            cachedUpgradeInfo = upgradeInfo
            val info = data.serviceInfo
            serviceInfo = info
            apiHost = info.api.url
            contentHost = info.content.url
            // A response without tcp info leaves an empty host and port 0.
            tcpHost = info.tcp?.host ?: ""
            tcpPort = info.tcp?.port ?: 0

            Api.baseUrl = apiHost
            Api.userAgent = contentHost

            Log.i("HOST", "host initialized")
        }
        return resp
    }

    interface HostApi {
        @POST("hello")
        fun hello(): Call<Resp<HostResp>>
    }

    override val title: String?
        get() = tcpHost
    override val subtitle: String?
        get() = contentHost
    override val code: Int
        get() = tcpPort

    override suspend fun handleFailure(failure: Failure, item: AppCompatActivity): Boolean {
        return resolveFailure(failure, item)
    }
}
