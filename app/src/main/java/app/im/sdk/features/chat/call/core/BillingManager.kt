package app.im.sdk.features.chat.call.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import pb.chat.ChatMessage
import pub.fury.im.call.bill.BillingStartCoroutine
import pub.fury.im.call.bill.BillingTask
import pub.fury.im.call.bill.CallConsumeResp
import pub.fury.meta.Failure
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The billing of the connected call: once both sides are in the room the call service schedules
 * it, and it charges through BillingTask every minute (the first charge after 5 s) until the
 * service stops it. Callers change the flags and the job under this object's lock.
 */
object BillingManager {
    val running = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    /** true while no call is billed. */
    val stopped = MutableLiveData(true)
    /** The billing loop of the current call. */
    var task: Job? = null
    /** The balance the last charge reported, -1 before the first. */
    @Volatile
    var lastCoinAmount: Int = -1
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts billing [message]'s call: each charge's response goes to [onBilling], each failure to
     * [onBillingFailed], whose true ends the billing.
     */
    fun schedule(
        message: ChatMessage,
        onBilling: (CallConsumeResp) -> Unit,
        onBillingFailed: (Failure) -> Boolean
    ) {
        task?.cancel()
        val billingTask = BillingTask(
            message,
            { result ->
                lastCoinAmount = result.resp.coinAmount
                onBilling(result.resp)
            },
            { failure -> onBillingFailed(failure.failure) }
        )
        val call = message.content.call
        val job = scope.launch {
            // BillingStartCoroutine's parameter names are a decompiler's: TryConsumeCoinLambda sends
            // them as chat_id, room_id, is_video and source (the call's own source, "match" for a matched call).
            BillingStartCoroutine(
                billingTask,
                message.messageId,
                message.chatId,
                call.roomId.toLongOrNull() ?: 0L,
                call.isVideo,
                call.source
            )
        }
        billingTask.pendingJob = job
        task = job
    }
}
