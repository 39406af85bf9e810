package cn.jalvatra.android.api.sns

import cn.jalvatra.android.api.user.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * The last message of a chat as the HTTP API gives it inside [ChatInfo]: the chat, the user it
 * shows, its id and who sent it.
 */
data class ChatMessage(
    @SerializedName("chat_id") val chatId: Long = 0L,
    @SerializedName("user") val user: UserInfo,
    @SerializedName("message_id") val messageId: Long = 0L,
    @SerializedName("sender_id") val senderId: Long = 0L
)
