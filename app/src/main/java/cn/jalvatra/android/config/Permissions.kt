package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Limits the server sets for the app. */
data class Permissions(
    @SerializedName("info") val info: PermissionInfo? = null
)

/** One group of limits: how many items a list may hold (e.g. party members shown). */
data class PermissionInfo(
    @SerializedName("limit") val limit: Int = 0
)
