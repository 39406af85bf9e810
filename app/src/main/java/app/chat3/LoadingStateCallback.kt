package app.chat3

import androidx.lifecycle.Observer

/**
 * The peer is typing: the view model's loading flag is set by ChatIdMatcher on each typing push of
 * this chat (and never cleared). BaseChatFragment observes it under this name;
 * TypingStateHandler does the work (the typing tip as the title, RemoteTypingCoroutine restoring it).
 */
class LoadingStateCallback(private val page: BaseChatFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        TypingStateHandler(page).invoke(value)
    }
}
