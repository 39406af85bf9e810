/*
 * Holds the shared state of one call's billing loop (attempt counter, remaining time, the current
 * and pending jobs) and performs the coin-consuming request with retries. requestBilling reads the
 * session id, calls the API up to maxRetry + 1 times, and reports exactly one result through its
 * callback. A failure on the first attempt is wrapped in BillingInitFailure.
 */
package pub.fury.im.call.bill

import app.AppContainer
import app.api.callApiV2
import app.login.LoginManager
import app.result.Result
import app.result.failure
import call.billing.CallApiSuccessCheck
import call.billing.TryConsumeCoinLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pb.chat.ChatMessage
import pub.fury.blast.error.ApiFailure
import pub.fury.blast.error.AuthFailure
import pub.fury.blast.error.ConnectionFailure
import pub.fury.meta.Failure
import pub.fury.network.http.Resp
import retrofit2.Call

class BillingTask(
    message: ChatMessage,
    val resultSink: (BillingResult) -> Unit,
    val failureSink: (BillingFailure) -> Boolean
) {

    data class BillingFailure(val messageId: Long, val failure: Failure)

    /**
     * Reported by the loop when the previous minute's request is still running; index is the
     * attempt count at that moment.
     */
    data class BillingDuplicatedFailure(val index: Int) : Failure(null)

    val logTag: String = "OKIM/CALL/BILL"
    var attemptCount: Int = 0
    var remainingTime: Int = 0
    var pendingJob: Job? = null
    var billingJob: Job? = null

    /**
     * Call api to consume coin.
     */
    suspend fun requestBilling(
        n: Int,
        requestId: String,
        startTime: Long,
        messageId: Long,
        billingTime: Long,
        manual: Boolean,
        callId: String,
        remainingTime: Int,
        maxRetry: Int,
        callback: suspend (Result<CallConsumeResp>) -> Unit
    ) {
        AppContainer.misc.userService.info()
        val sid = LoginManager.sessionId.orEmpty()
        // Without a session id no request is made and an AuthFailure is reported.
        if (sid.isEmpty()) {
            callback.invoke(failure(AuthFailure("sid empty")))
            return
        }
        // This placeholder is reported only when maxRetry is negative; otherwise each pass of the
        // loop overwrites it.
        var result: Result<CallConsumeResp> = failure(ConnectionFailure(0))
        if (maxRetry < 0) {
            callback.invoke(result)
            return
        }
        // Retries with a growing delay; codes 60041 and 60106 end the attempts at once.
        var lastFailure: Failure? = null
        // With maxRetry 2, i runs 2, 1, 0, giving three calls with waits of 0, 1 and 2 seconds
        // after each failure.
        for (i in maxRetry downTo 0) {
            result = callApiV2(
                check = CallApiSuccessCheck.INSTANCE,
                f = TryConsumeCoinLambda(
                    sid, startTime, billingTime, messageId, remainingTime,
                    n, requestId, manual, callId, null
                ) as suspend (String) -> Call<Resp<CallConsumeResp>>
            )
            lastFailure = result.errorOrNull
            if (lastFailure == null) {
                break
            }
            if (lastFailure is ApiFailure && ((lastFailure.code == 60041) || (lastFailure.code == 60106))) {
                return callback.invoke(result)
            }
            delay((maxRetry - i) * 1000L)
        }
        // A null lastFailure means the last call succeeded. A failure after all retries on attempt
        // 1 becomes BillingInitFailure, while later attempts pass the raw error.
        if (lastFailure == null || n != 1) {
            callback.invoke(result)
        } else {
            callback.invoke(failure(BillingInitFailure(lastFailure)))
        }
    }

    data class BillingResult(val messageId: Long, val resp: CallConsumeResp)

    data class BillingInitFailure(val cause: Failure) : Failure(null)
}
