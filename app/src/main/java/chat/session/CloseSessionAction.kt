package chat.session

/**
 * Closes the chat page (the chat is no longer valid); run a moment after the failure text shows.
 */
internal class CloseSessionAction(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        page.close()
    }
}
