/*
 * Sends a voice recording to the view model's current chat, and returns without sending while no
 * chat is loaded.
 */
package app.chat3

import android.content.Context
import app.chat.sender.MessageSender

suspend fun ChatSessionViewModel.sendVoice(
    context: Context, path: String,
    duration: Long, callback: (() -> Unit)?
) {
    val chat = chat.value ?: return
    MessageSender.sendVoiceMessage(context, path, duration, chat) {
        callback?.invoke()
    }
}
