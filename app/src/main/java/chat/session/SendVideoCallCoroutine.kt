/*
 * A suspend callback that starts a video call from the chat page with the captured context.
 */
package chat.session

import android.content.Context

internal class SendVideoCallCoroutine(
    private val chat: ChatSessionPage,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        chat.sendVideoCall(context)
    }
}
