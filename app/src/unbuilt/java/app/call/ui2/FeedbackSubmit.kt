package app.call.ui2

import cn.jalvatra.android.R
import app.api.callApiV2
import app.permission.AppUiUtils
import app.result.Result
import location.showFailure

class FeedbackSubmit(
    private val screen: CallFeedbackModal,
    private val text: String,
) {
    suspend fun run() {
        // The user's text goes in the tags field and comment is sent empty.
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
        when (result) {
            is Result.Success -> {
                AppUiUtils.showToastFromResource(screen.requireContext(), R.string.call_feedback_success)
                // Only a successful submit publishes a result. An error is just reported.
                screen.publishResult(null)
            }
            is Result.Error -> {
                showFailure(result.error, false)
            }
        }
    }
}
