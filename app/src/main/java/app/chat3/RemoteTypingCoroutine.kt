package app.chat3

import kotlinx.coroutines.delay

class RemoteTypingCoroutine(
    private val page: GeneralSessionPanelPage<*>,
) {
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
