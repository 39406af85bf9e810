package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** Limits the server sets for the app. */
data class Permissions(
    @SerializedName("info") val info: PermissionInfo? = null,
    /** What pinning a message to the top of a group chat costs. */
    @SerializedName("top_message") val topMessage: TopMessagePermission? = null,
    /** Coins a party action costs, by charge reason name (PARTY_IMAGE, RED_PACKET). */
    @SerializedName("prices") val prices: Map<String, Int>? = null
)

/** The price of a top message in a group chat, in coins. */
data class TopMessagePermission(
    @SerializedName("coins") val coins: Int? = null
)

/** One group of limits: how many items a list may hold (e.g. party members shown). */
data class PermissionInfo(
    @SerializedName("limit") val limit: Int = 0
)
