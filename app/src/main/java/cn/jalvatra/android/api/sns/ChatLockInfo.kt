package cn.jalvatra.android.api.sns

import com.google.gson.annotations.SerializedName

/**
 * Whether a chat is locked, the kind of lock (the number of pb.chat.ChatLockNecessity) and the
 * message to show about it (may be absent).
 */
data class ChatLockInfo(
    @SerializedName("lock") val lock: Boolean = false,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("msg") val msg: String? = null
)
