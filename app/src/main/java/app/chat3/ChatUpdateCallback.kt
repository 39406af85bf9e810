package app.chat3

import androidx.lifecycle.Observer
import pb.chat.Chat

/** Hands each update of the page's chat to the page (what ChatUpdateHandler does). */
class ChatUpdateCallback(private val page: BaseChatFragment) : Observer<Chat?> {
    // The chat is null until the page's chat is found (the handler then only observes loading).
    override fun onChanged(value: Chat?) {
        ChatUpdateHandler(page).invoke(value)
    }
}
