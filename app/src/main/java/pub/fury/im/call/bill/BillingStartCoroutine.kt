/*
 * Runs a per-minute billing loop for one call. Each pass increments the shared attemptCount on
 * BillingTask, checks whether the previous request job is still running, and launches a new
 * requestBilling call on the IO dispatcher. Results go to resultSink and failures to failureSink,
 * whose Boolean answer decides whether pendingJob is cancelled. The first pass waits 5 seconds
 * before its request and 55 seconds after it, and later passes wait 60, so requests start near 5
 * s, 65 s and 125 s.
 */
package pub.fury.im.call.bill

import android.util.Log
import app.result.Result
import com.google.gson.internal.g_2
import java.util.UUID
import kotlinx.coroutines.NonCancellable
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pub.fury.im.call.bill.BillingTask.BillingDuplicatedFailure
import pub.fury.im.call.bill.BillingTask.BillingFailure
import pub.fury.im.call.bill.BillingTask.BillingResult

/**
 * Starts a billing request every minute while the scope is active; the first one runs after 5 seconds.
 */
suspend fun CoroutineScope.BillingStartCoroutine(
    billingTask: BillingTask,
    messageId: Long,
    startTime: Long,
    billingTime: Long,
    manual: Boolean,
    callId: String
) {

    if (g_2.c) {
        Log.i(billingTask.logTag, "on billing coroutine started $this")
    }

    while (isActive) {
        billingTask.attemptCount++
        if (g_2.c) {
            Log.i(billingTask.logTag, "launch billing task ${billingTask.attemptCount} times")
        }
        val lastJob = billingTask.billingJob
        // A job from the last pass that is still active is reported as a duplicate. If failureSink
        // returns true, pendingJob is cancelled and the loop ends; otherwise a second job is
        // launched beside it and billingJob is overwritten.
        if (lastJob != null && lastJob.isActive) {
            val failure = BillingDuplicatedFailure(billingTask.attemptCount)
            if (billingTask.failureSink.invoke(BillingFailure(messageId, failure))) {
                billingTask.pendingJob?.cancel()
                break
            }
        }
        if (billingTask.attemptCount == 1) {
            delay(5000L)
        }
        if (!isActive) {
            break
        }
        // The request job is not a child of this scope, so cancelling the loop does not abort a
        // charge that is already in flight.
        val scope = CoroutineScope(NonCancellable)

        billingTask.billingJob = scope.launch(Dispatchers.IO) {

            val requestTime = System.currentTimeMillis()

            billingTask.requestBilling(
                billingTask.attemptCount,
                UUID.randomUUID().toString(),
                startTime,
                messageId,
                billingTime,
                manual,
                callId,
                billingTask.remainingTime,
                2
            ) {

                when (it) {

                    is Result.Error -> {
                        // A true return cancels pendingJob; the loop is not stopped here.
                        if (billingTask.failureSink.invoke(BillingFailure(messageId, it.error))) {
                            billingTask.pendingJob?.cancel()
                        }
                    }
                    is Result.Success -> {

                        val value = it.value

                        Log.i(billingTask.logTag, "billing done. coin cost:=${value.coin} left:=${value.coinAmount}")
                        billingTask.resultSink.invoke(BillingResult(messageId, value))
                        billingTask.remainingTime = value.callId
                        // Remaining part of the minute since the request started, floored at zero;
                        // a 2 s request gives 58000 ms, logged as 58 secs.
                        val duration = max(0L, 60000 - (System.currentTimeMillis() - requestTime))
                        if (g_2.c) {
                            Log.i(billingTask.logTag, "next billing time: ${duration / 1000} secs")
                        }

                    }
                }

            }
        }

        if (billingTask.attemptCount == 1) {
            delay(55000L)
        } else {
            delay(60000L)
        }
    }
}
