/*
 * After a call, fetches the feedback-reason config for the call's message. If the server enables
 * it with at least one tag, it queues a callFeedback pop-up carrying the duration in seconds, the
 * peer's info, the ids and the tags. The class is launched as a two-argument function whose invoke
 * starts run on the continuation passed in. On reaching its end, run clears
 * CallHelper.currentMessage and durationMillis.
 */
package app.call.ui2

import alert.popups.PopUpItem
import app.api.callApiV2
import app.chat4.toApiUserInfo
import app.message.ChatMessageUtilsKt.getPeerUser
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import pb.chat.ChatMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FeedbackPopUp(private val message: ChatMessage) : Function2<Any?, Any?, Any?> {

    /** The form CallHelper.endCallTimer launches: `launch(scope, ..., FeedbackPopUp(message, null))`. */
    constructor(message: ChatMessage, completion: Continuation<*>?) : this(message)

    /** Runs [run] on the continuation the launch hands over. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
    suspend fun run() {
        val chatId = message.chatId
        val messageId = message.messageId
        val result =
            callApiV2 { sid ->
                ReasonFetch(chatId, messageId).run(sid)
            }
        // The second element of the result pair is taken as the config. A null config, enabled
        // false, or an empty tag list skips the pop-up, but the shared state is still reset below.
        val reasonConfig = result.toPair().second as CallFeedbackReasonResp?
        val tags = reasonConfig?.tags.orEmpty()
        if (reasonConfig != null && reasonConfig.enabled && tags.isNotEmpty()) {
            // The message id string serves as the pop-up item's key. The duration is truncated to
            // whole seconds: 65,900 ms becomes 65.
            RealTimePopUpController.mergeLevelUpPopUps(
                listOf(
                    PopUpItem(
                        message.messageId.toString(),
                        "callFeedback",
                        "callFeedback",
                        mapOf(
                            "duration" to (CallHelper.durationMillis / 1000).toInt(),
                            "userInfo" to getPeerUser(message).toApiUserInfo(),
                            "message_id" to message.messageId,
                            "chat_id" to message.chatId,
                            "reasons" to tags,
                        ),
                    ),
                ),
            )
        }
        CallHelper.currentMessage = null
        CallHelper.durationMillis = 0L
    }
}
