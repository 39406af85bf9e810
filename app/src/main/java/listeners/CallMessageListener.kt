package listeners

import androidx.lifecycle.Observer
import pb.chat.ChatMessage

/**
 * The observer of the call messages CallMessageManager publishes: each message is handed on to
 * [observer], the activity's call-event handler.
 */
class CallMessageListener(private val observer: Observer<*>) : Observer<ChatMessage> {
    override fun onChanged(message: ChatMessage) {
        @Suppress("UNCHECKED_CAST")
        (observer as Observer<ChatMessage>).onChanged(message)
    }
}
