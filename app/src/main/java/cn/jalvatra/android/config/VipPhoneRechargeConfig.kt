package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * The phone-credit offer for VIP buyers: its picture and text (HTML), how long its countdown runs
 * and how long to wait before offering it again, in minutes.
 */
data class VipPhoneRechargeConfig(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("content_html") val contentHtml: String? = null,
    @SerializedName("countdown_minutes") val countdownMinutes: Int = 0,
    @SerializedName("interval_minutes") val intervalMinutes: Int = 0
)
