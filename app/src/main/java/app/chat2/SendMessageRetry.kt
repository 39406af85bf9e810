/*
 * Sends a chat message through ChatRepo and, on error, waits and then launches a fresh instance in
 * the app scope that carries the reduced retry count. The last result, whether a success or an
 * error once retries run out, goes to ChatRepo.handleSendResult with both callbacks.
 */
package app.chat2

import android.util.Log
import app.message.PacketCodecKt.typeName
import app.net.Request2
import app.result.Result
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay
import pb.chat.ChatMessageSendRequest
import pub.fury.meta.Failure
import unnamed.launchInAppScope

class SendMessageRetry(
    private val chatId: Long,
    private val timeoutMs: Long,
    private val request: Request2<ChatMessageSendRequest>,
    private var retriesLeft: Int,
    private val onFailure: suspend (Failure?) -> Unit,
    private val onComplete: suspend () -> Unit
) {
    suspend operator fun invoke() {
        if (g_2.c) Log.i(
            ChatRepo.TAG,
            "send message with retry: ${request.requestId} ${typeName(request)} ${request.data?.chatMessage?.type?.name} in chat: $chatId $retriesLeft"
        )
        val result = ChatRepo.sendMessageAsync(chatId, timeoutMs, request)
        // The count is decremented before the test. A start of 3 gives at most three sends: 3→2
        // retries, 2→1 retries, 1→0 hands the result on. A start of 0 or 1 sends once.
        if (--retriesLeft > 0 && result is Result.Error) {
            if (g_2.e) Log.w(
                ChatRepo.TAG,
                "retry sendMessage: ${request.requestId} ${typeName(request)} ${request.data?.chatMessage?.type?.name} in chat: $chatId  $retriesLeft left"
            )
            // After the decrement, 2 gives 1000 ms and 1 gives 2000 ms; delay returns at once for
            // zero or negative values.
            val delayMs = (3 - retriesLeft) * 1000L
            delay(delayMs)
            launchInAppScope {
                SendMessageRetry(
                    chatId, timeoutMs, request, retriesLeft,
                    onFailure, onComplete
                )()
            }
        } else {
            ChatRepo.handleSendResult(result, onFailure, onComplete)
        }
    }
}
