/*
 * Answers an incoming call only after a coin check on the call message passes. Success cancels the
 * notify job, marks the call received and enters the room; an error shows the failure and redraws
 * the call view.
 */
package app.call.service

import android.util.Log
import app.call.CallBilling
import app.call.CallState
import app.result.Result
import com.google.gson.internal.g_2
import location.showFailure
import pb.chat.ChatCallStatus
import pub.fury.im.call.service.RtcFGService

suspend fun RtcFGService.AnswerCallJob() {
    // When a listener is set, it takes the place of the default billing check.
    val result = (CallState.listener ?: CallBilling.CallBillingImpl).checkCoins(message)
    if (result is Result.Success<*>) {
        if (g_2.c) {
            Log.i("OKIM/CALL", "on user answered, cancel timeout job")
        }
        notifyJob?.cancel()

        if (g_2.c) {
            Log.i("OKIM/CALL", "update call status to received, enter room")
        }
        updateCallStatus(ChatCallStatus.CallStatus_Received, reason = "CLICK_ANSWER")
        updateRtcState(2)

        enterRoom()
    }
    if (result is Result.Error<*>) {
        result.error.showFailure(false)
        // A default state is created when none exists, so the view always gets a non-null state to
        // render.
        val state = rtcState ?: createDefaultRtcState()
        rtcState = state
        callView?.updateState(state)
    }
}
