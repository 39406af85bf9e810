/*
 * Refreshes the session's party info. When that fails with ChatInvalidFailure, it shows the
 * failure message and, 1000 ms later, publishes a null result.
 */
package app.party

import pub.fury.im.define.ChatInvalidFailure
import app.result.Error
import location.showToast

internal suspend fun PartySessionPage.refreshSessionDetail() {
    val result = viewModel.refreshSession(partyInfo)

    if (result is Error) {
        val error = result.error
        if (error is ChatInvalidFailure) {
            showToast(error.message)

            handler.postDelayed(1000) {
                publishResult(null)
            }
        }
    }
}
