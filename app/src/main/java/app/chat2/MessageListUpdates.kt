package app.chat2

import androidx.lifecycle.MutableLiveData
import pb.chat.ChatMessage

/** Shows [messages] as the chat's message list (on the main thread). */
fun MutableLiveData<List<ChatMessage>>.update(messages: List<ChatMessage>) {
    value = messages
}
