/*
 * Hands a gift to the page's message source, narrowing the Long count to Int, and does nothing
 * when there is no source.
 */
package chat.session

import cn.jalvatra.android.config.GiftSpec
import pb.chat.ChatMessage

class GiftAnimationCoroutine(
    private val page: ChatSessionPage,
    private val spec: GiftSpec,
    private val l: Long,
    private val message: ChatMessage
) {
    suspend fun invoke() {
        page.messageSource?.onNewGiftCome( spec, l.toInt(), message.isMe )
    }
}
