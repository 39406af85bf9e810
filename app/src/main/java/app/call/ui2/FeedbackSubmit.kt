/*
 * Sends the text from the call feedback modal as tags, with an empty comment, for the modal's chat
 * and message. On success it shows a toast and publishes a null result on the modal; on error it
 * shows the failure. Like FeedbackPopUp, it is a two-argument function whose invoke starts run on
 * the given continuation.
 */
package app.call.ui2

import cn.jalvatra.android.R
import app.api.callApiV2
import app.permission.AppUiUtils
import app.result.Result
import location.showFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FeedbackSubmit(
    private val screen: CallFeedbackModal,
    private val text: String,
) : Function2<Any?, Any?, Any?> {

    /** The form the feedback modal launches: `launch(modal, ..., FeedbackSubmit(modal, text, null))`. */
    constructor(screen: CallFeedbackModal, text: String, completion: Continuation<*>?) : this(screen, text)

    /** Runs [run] on the continuation the launch hands over. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
    suspend fun run() {
        val result =
            callApiV2 {
                CallApi
                    .getApi().submitFeedback(
                        it,
                        screen.chatId.value.toLong(),
                        screen.messageId.value.toLong(),
                        text,
                        "",
                    )
            }
        // Only Success and Error are handled, so the modal receives publishResult only after a
        // successful submit.
        when (result) {
            is Result.Success -> {
                AppUiUtils.showToastFromResource(screen.requireContext(), R.string.call_feedback_success)
                screen.publishResult(null)
            }
            is Result.Error -> {
                showFailure(result.error, false)
            }
        }
    }
}
