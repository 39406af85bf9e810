package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Parameters of the chat: the domains whose links are made clickable in messages. */
data class ParamConf(
    @SerializedName("link_domains") val linkDomains: List<String>? = null,
    @SerializedName("param_flag") val paramFlag: Boolean = false
)
