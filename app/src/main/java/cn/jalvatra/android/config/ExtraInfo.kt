package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Server switches that change what some screens show (read through ConfigManager). */
data class ExtraInfo(
    @SerializedName("flag_one") val flagOne: Boolean = false,
    @SerializedName("flag_two") val flagTwo: Boolean = false,
    @SerializedName("rp") val rp: Boolean = false
)
