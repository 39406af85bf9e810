package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class RemoteTypingCoroutine(
    private val page: GeneralSessionPanelPage<*>,
) : suspend (CoroutineScope) -> Unit {
    /** The form TypingStateHandler launches it in: the page and the (unused) completion of a fresh coroutine. */
    constructor(page: GeneralSessionPanelPage<*>, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Restores the title only after 3000 ms pass uninterrupted; cancelling during the
            // delay skips the restore.
            delay(3000)
            page.getTitleTextView()?.text = page.getSessionTitle(page.session)
            page.getTitleTextView()?.setTextColor(page.getDefaultBackgroundColor())
        } catch (e: Exception) {
            println(e.message)
        } finally {
            println("timerJob done")
        }
    }
}
