package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Whether the teenager-mode reminder is on for this app. */
data class TeenagerMode(
    @SerializedName("enabled") val enabled: Boolean = false
) {
    fun isEnabled(): Boolean = enabled
}
