/*
 * A suspend callback that starts a voice call from the chat page with the captured context.
 */
package chat.session

import android.content.Context

internal class SendVoiceCallCoroutine(
    private val chat: ChatSessionPage,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        chat.sendVoiceCall(context)
    }
}
