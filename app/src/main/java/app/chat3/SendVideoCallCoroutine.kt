/*
 * Asks ChatRepo for the current chat user's status for a video call; returns early when no chat is
 * loaded.
 */
package app.chat3

import android.content.Context
import app.chat2.ChatRepo

class SendVideoCallCoroutine(
    private val viewModel: ChatSessionViewModel,
    private val context: Context
) {
    suspend fun run() {
        val chat = viewModel.chat.value ?: return
        ChatRepo.fetchChatStatus(context, chat.user.userId, isVideoCall = true)
    }
}
