package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The boot host's answer (app.config.HostManager.initHost): the service hosts and any upgrade. */
data class HostResp(
    @SerializedName("service_info") val serviceInfo: ServiceInfoResp,
    @SerializedName("upgrade_info") val upgradeInfo: UpgradeInfoResp? = null
)

/** Where the API, the content (images, media) and the chat socket are. */
data class ServiceInfoResp(
    @SerializedName("api") val api: HostInfo,
    @SerializedName("content") val content: HostInfo,
    @SerializedName("tcp") val tcp: TcpInfo? = null
)

/** A host address. */
data class HostInfo(
    @SerializedName("url") val url: String
)

/** The chat socket's host and port. */
data class TcpInfo(
    @SerializedName("host") val host: String? = null,
    @SerializedName("port") val port: Int = 0
)
