package chat.session

/**
 * Runs once a picked image was sent: the message list follows to the newest message.
 */
internal class ImageSentCallback(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        page.scrollToBottom()
    }
}
