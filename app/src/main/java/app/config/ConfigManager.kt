package app.config

import android.util.Log
import app.api.Api
import app.api.callApiV2
import app.api.callRemoteV2
import app.result.Result
import app.storage.MmkvStore
import retrofit2.Call
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2
import cn.jalvatra.android.config.Announcements
import cn.jalvatra.android.config.CoinSpec
import cn.jalvatra.android.config.VipSpec
import cn.jalvatra.android.config.AppConfig
import cn.jalvatra.android.config.ExtraInfo
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.config.Official
import cn.jalvatra.android.config.ParamConf
import cn.jalvatra.android.config.Permissions
import cn.jalvatra.android.config.ShopConf
import cn.jalvatra.android.config.TeenagerMode
import cn.jalvatra.android.config.ThirdPlatform
import cn.jalvatra.android.config.UserConfig
import pub.fury.network.http.Resp

object ConfigManager {

    var thirdPlatform: ThirdPlatform? = null

    var official: Official? = null

    @JvmField
    var announcements: Announcements? = null

    var paramConf: ParamConf? = null

    @get:JvmName("teenagerModeValue")
    var teenagerMode: TeenagerMode? = null

    /**
     * Getter form of [teenagerMode] for callers that call it as a function.
     */
    @JvmStatic
    fun getTeenagerMode(): TeenagerMode? = teenagerMode

    var shopConf: ShopConf? = null

    var extraInfo: ExtraInfo? = null

    @JvmField
    var permissions: Permissions? = null

    /**
     * Falls back to 260 until a config with this value has been stored.
     */
    val maxPathLength: Int
        get() = permissions?.info?.limit ?: 260

    val weChatAppId: String?
        get() = thirdPlatform?.weChat?.appId

    val customServiceId: Long?
        get() = official?.customService?.id

    /**
     * The list getters return an empty list, never null, while shopConf or its nested part is
     * missing.
     */
    @get:JvmName("productsValue")
    val products: List<CoinSpec>
        get() = shopConf?.products?.coins ?: emptyList()

    @JvmStatic
    val shopGifts: List<GiftSpec>
        get() = shopConf?.gifts ?: emptyList()

    @JvmStatic
    val shopCategories: List<Any?>
        get() = shopConf?.payments ?: emptyList()

    @get:JvmName("productCategoriesValue")
    val productCategories: List<VipSpec>
        get() = shopConf?.products?.vipCategories ?: emptyList()

    /**
     * Function forms of [products] and [productCategories] (static for Java callers).
     */
    @JvmStatic
    fun getProducts(): List<CoinSpec> = shopConf?.products?.coins ?: emptyList()

    @JvmStatic
    fun getProductCategories(): List<VipSpec> = shopConf?.products?.vipCategories ?: emptyList()

    /** This object, under the name some screens reach it by. */
    @JvmStatic
    val instance: ConfigManager
        get() = this

    /**
     * Whether this user may manage (delete, act on) other users' messages in a party chat with the
     * trump tools (app.permission.RootApi): the config's trump flag, [isExtraFlagTwo], as the
     * sign-in logs it and the chat's "more" sheet shows its ban entry by it.
     */
    val canManageMessages: Boolean
        get() = isExtraFlagTwo

    /**
     * Returns the first gift whose e() equals id, or null when none matches or no shop config is
     * loaded.
     */
    @JvmStatic
    fun findGiftById(id: String): GiftSpec? {
        return shopGifts.firstOrNull { it.id == id }
    }

    val isParamFlagSet: Boolean
        get() = paramConf?.paramFlag ?: false

    @get:JvmName("extraFlagOneValue")
    val isExtraFlagOne: Boolean
        get() = extraInfo?.flagOne ?: false

    /**
     * Function form of [isExtraFlagOne] (static for Java callers).
     */
    @JvmStatic
    fun isExtraFlagOne(): Boolean = isExtraFlagOne

    /**
     * Restricted (review) mode, the first extra flag (as AuthState.isBackend reads it), under the
     * name the party screens ask for it by: they hide the member actions while it is on.
     */
    @JvmStatic
    fun isRestrictedMode(): Boolean = isExtraFlagOne

    /** The same review-mode flag under the name the party member tabs read it by. */
    @JvmStatic
    fun isExtraFlagZero(): Boolean = isExtraFlagOne

    /**
     * Shows [failure]'s message as a toast (location.AppUtilsKt.showFailure: cancel, timeout,
     * parse and unknown failures stay silent); [retry] shows it long.
     */
    @JvmStatic
    fun showFailure(failure: pub.fury.meta.Failure?, retry: Boolean) =
        location.AppUtilsKt.showFailure(failure, retry)

    /** Shows [text] as a toast (blank text shows nothing); [retry] shows it long. */
    @JvmStatic
    fun showFailureText(text: String?, retry: Boolean) = location.AppUtilsKt.showToast(text, retry)

    @get:JvmStatic
    val isExtraFlagTwo: Boolean
        get() = extraInfo?.flagTwo ?: false

    /**
     * Fetches the app config and caches its sections on success. On failure the error is only
     * logged, and every cached field keeps its previous value.
     */
    suspend fun init(
        sid: String?, deviceId: String, latitude: String,
        longitude: String, country: String, province: String,
        city: String, address: String, url: String,
    ): Result<AppConfig> {
        // The stored channel token may be absent, in which case media_channel is passed as null.
        val result = callRemoteV2 {
            // media_channel is taken from the stored channel token
            ConfigApi.DEFAULT.fetchAppConfig(
                sid, latitude, longitude, country, province, city, address, deviceId,
                MmkvStore.default.getString("channel_token", null), url
            )
        }
        if (result is Result.Error) {
            Log.i("ConfigManager", result.error.message.toString())
        }
        if (result is Result.Success) {
            val config = result.value
            // Fields set through let are kept when the response omits them. The others are
            // overwritten on every success, even with null.
            shopConf = config.shopConf
            config.permissions?.let { permissions = it }
            config.official?.let { official = it }
            config.extraInfo?.let { extraInfo = it }
            announcements = config.announcements
            paramConf = config.paramConf
            thirdPlatform = config.thirdPlatform
            teenagerMode = config.teenagerMode
            // Both ACL fields are replaced on every success, including with null.
            AclManager.aclInfo = config.acl
            AclManager.aclFuncAvailableLevelInfo = config.aclFuncAvailableLevelInfo
        }
        return result
    }

    suspend fun initUserConfig(
        deviceId: String, latitude: String, longitude: String,
        country: String, province: String, city: String,
        address: String, scene: String, url: String,
    ): Result<UserConfig> {
        // the session id is supplied by callApiV2
        val result = callApiV2 { sid ->
            ConfigApi.DEFAULT.fetchUserConfig(
                sid, deviceId, latitude, longitude, country, province, city, address, scene,
                MmkvStore.default.getString("channel_token", null), url
            )
        }
        if (result is Result.Error) {
            Log.i("ConfigManager", result.error.message.toString())
        }
        if (result is Result.Success) {
            val config = result.value
            shopConf = config.shopConf
            paramConf = config.paramConf
            config.extraInfo?.let { extraInfo = it }
            // Unlike init, permissions is replaced here even when the response carries null, so
            // maxPathLength then falls back to 260.
            permissions = config.permissions
            AclManager.aclInfo = config.acl
            AclManager.aclFuncAvailableLevelInfo = config.aclFuncAvailableLevelInfo
        }
        return result
    }

    interface ConfigApi {
        /**
         * fetchAppConfig accepts a null sid, while fetchUserConfig requires one. device_id also
         * sits at a different position in each parameter list.
         */
        @e_2
        @o_2
        fun fetchAppConfig(
            @c_2("sid") sid: String?,
            @c_2("latitude") latitude: String,
            @c_2("longitude") longitude: String,
            @c_2("country") country: String,
            @c_2("province") province: String,
            @c_2("city") city: String,
            @c_2("address") address: String,
            @c_2("device_id") deviceId: String,
            @c_2("media_channel") mediaChannel: String?,
            @y_2 url: String,
        ): Call<Resp<AppConfig>>

        @e_2
        @o_2
        fun fetchUserConfig(
            @c_2("sid") sid: String,
            @c_2("device_id") deviceId: String,
            @c_2("latitude") latitude: String,
            @c_2("longitude") longitude: String,
            @c_2("country") country: String,
            @c_2("province") province: String,
            @c_2("city") city: String,
            @c_2("address") address: String,
            @c_2("scene") scene: String,
            @c_2("media_channel") mediaChannel: String?,
            @y_2 url: String,
        ): Call<Resp<UserConfig>>

        object ConfigApiImpl : ConfigApi {
            private val service = Api.createService(ConfigApi::class.java)

            override fun fetchAppConfig(
                sid: String?, latitude: String, longitude: String,
                country: String, province: String, city: String,
                address: String, deviceId: String, mediaChannel: String?,
                url: String,
            ): Call<Resp<AppConfig>> {
                // The arguments are forwarded positionally, so this order must match the interface
                // declaration exactly.
                return service.fetchAppConfig(sid, latitude, longitude, country, province, city, address, deviceId, mediaChannel, url)
            }

            override fun fetchUserConfig(
                sid: String, deviceId: String, latitude: String, longitude: String,
                country: String, province: String, city: String, address: String,
                scene: String, mediaChannel: String?, url: String,
            ): Call<Resp<UserConfig>> {
                return service.fetchUserConfig(sid, deviceId, latitude, longitude, country, province, city, address, scene, mediaChannel, url)
            }
        }

        /**
         * ConfigApiImpl, and with it the service, is created on first access of DEFAULT.
         */
        companion object {
            val DEFAULT: ConfigApi = ConfigApiImpl
        }
    }
}
