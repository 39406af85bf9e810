package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The app config fetched at start (app.config.ConfigManager.init) and kept in ConfigManager. */
data class AppConfig(
    @SerializedName("acl") val acl: AclInfo? = null,
    @SerializedName("acl_func_available_level_info") val aclFuncAvailableLevelInfo: AclFuncAvailableLevelInfo? = null,
    @SerializedName("announcements") val announcements: Announcements? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    @SerializedName("official") val official: Official? = null,
    @SerializedName("param_conf") val paramConf: ParamConf? = null,
    @SerializedName("permissions") val permissions: Permissions? = null,
    @SerializedName("shop_conf") val shopConf: ShopConf? = null,
    @SerializedName("teenager_mode") val teenagerMode: TeenagerMode? = null,
    @SerializedName("third_platform") val thirdPlatform: ThirdPlatform? = null
)
