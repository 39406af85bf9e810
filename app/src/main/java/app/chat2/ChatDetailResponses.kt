package app.chat2

import pb.chat.Chat
import pb.chat.ChatDetailResponse

/** The refreshed chat of a chat-detail response (its `chat` field). */
val ChatDetailResponse.chatInfo: Chat
    get() = chat

/** Whether the chat-detail response carries the chat. */
fun ChatDetailResponse.hasChatInfo(): Boolean = hasChat()
