package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Keys and pages of the outside services: Aliyun one-click sign-in, WeChat, the app's web pages. */
data class ThirdPlatform(
    @SerializedName("ali_yun") val aliYun: AliYunConfig? = null,
    @SerializedName("internal_config") val internalConfig: InternalConfig? = null,
    @SerializedName("we_chat") val weChat: WeChatConfig? = null
)

/** The key of Aliyun's one-click sign-in. */
data class AliYunConfig(
    @SerializedName("secret_key") val secretKey: String? = null
)

/** The WeChat app id used for sign-in and pay. */
data class WeChatConfig(
    @SerializedName("app_id") val appId: String? = null
)

/** Pages of the app's own site. */
data class InternalConfig(
    @SerializedName("beauty_url") val beautyUrl: UrlResp? = null,
    @SerializedName("url_resp") val urlResp: UrlResp? = null
)

/** An address. */
data class UrlResp(
    @SerializedName("url") val url: String? = null
)
