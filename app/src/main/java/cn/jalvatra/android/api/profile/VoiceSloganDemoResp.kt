package cn.jalvatra.android.api.profile

import com.google.gson.annotations.SerializedName

/** The server's answer to an uploaded voice introduction: where it is kept and how long it runs. */
data class VoiceSloganDemoResp(
    @SerializedName("url") val url: String? = null,
    @SerializedName("duration") val duration: Int = 0
)
