package chat.session

import pb.chat.ChatMessage

/**
 * What a chat session page is told about its session's messages.
 */
interface ChatSessionCallbacks {

    /** Shows the newest message of the session's list. */
    fun scrollToBottom()

    /** A message was added to [session]: the list follows it to the bottom. */
    fun onMessageAdded(session: Any, chatMessage: ChatMessage) {
        scrollToBottom()
    }
}
