package cn.jalvatra.android.api.sns

import cn.jalvatra.android.api.user.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * A chat as the HTTP API gives it (the JSON twin of pb.chat.Chat): its id and type, the other
 * user, its last message, its lock state, the id of the last message, how many are unread and the
 * users in it. app.chat4.ChatInfoBuilderAction copies it into a pb Chat.Builder.
 */
data class ChatInfo(
    @SerializedName("chat_id") val chatId: Long = 0L,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("user") val user: UserInfo? = null,
    @SerializedName("message") val message: ChatMessage? = null,
    @SerializedName("lock_info") val lockInfo: ChatLockInfo? = null,
    @SerializedName("last_message_id") val lastMessageId: Long = 0L,
    @SerializedName("unread_total") val unreadTotal: Long = 0L,
    @SerializedName("user_list") val userList: List<UserInfo>? = null
)
