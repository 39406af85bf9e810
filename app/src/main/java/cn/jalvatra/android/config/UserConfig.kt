package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The part of the config that depends on the signed-in user (app.config.ConfigManager.initUserConfig). */
data class UserConfig(
    @SerializedName("acl") val acl: AclInfo? = null,
    @SerializedName("acl_func_available_level_info") val aclFuncAvailableLevelInfo: AclFuncAvailableLevelInfo? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    @SerializedName("param_conf") val paramConf: ParamConf? = null,
    @SerializedName("permissions") val permissions: Permissions? = null,
    @SerializedName("shop_conf") val shopConf: ShopConf? = null
)
