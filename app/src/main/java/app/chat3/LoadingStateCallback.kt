package app.chat3

import androidx.lifecycle.Observer
import cn.jalvatra.android.R
import kotlinx.coroutines.launch

/**
 * The peer is typing: the view model's loading flag is set by ChatIdMatcher on each typing push of
 * this chat (and never cleared). As the first commit's TypingStateHandler: the title shows the
 * typing tip in the hint colour, and RemoteTypingCoroutine (kept in pendingJob, restarted by each
 * push) puts the chat's title and colour back 3 s after the last push.
 */
class LoadingStateCallback(private val page: BaseChatFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        page.getTitleTextView()?.text = page.getString(R.string.typing_tip)
        page.getTitleTextView()?.setTextColor(page.getHintColor())
        page.pendingJob?.cancel()
        page.pendingJob = page.launch { RemoteTypingCoroutine(page).run() }
    }
}
