package chat.session

/**
 * The soft keyboard opened over the chat page: the floating gift button steps aside while it is up.
 */
internal class ConfigPanelHandler(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        page.pauseGiftButton()
    }
}
