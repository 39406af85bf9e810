/*
 * Helpers for call chat messages: string-resource id lists for labels, a duration formatter, two
 * checks against a message's call fee, and a fire-and-forget analytics sender. Both checks read
 * the current user's info through AppContainer.misc.userService on every call, so their results
 * follow live account state. The fee, video flag and self user all come from ChatMessageUtilsKt
 * helpers.
 */
@file:JvmName("CallUtils")

package app.call

import cn.jalvatra.android.R
import analytics.Analytics
import app.AppContainer
import app.message.ChatMessageUtilsKt.getCallFee
import app.message.ChatMessageUtilsKt.getSelfUser
import app.message.ChatMessageUtilsKt.isVideoCall
import app.message.ChatMessageUtilsKt.requireValidCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.twoDigits
import pb.chat.ChatMessage
import pub.fury.im.call.bill.CallConsumeResp
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable

@JvmField
val callTypeLabelIds = listOf(
    R.string.call_label_type_0,
    R.string.call_label_type_1,
    R.string.call_label_type_2
)

val callStatusLabelIds = listOf(
    R.string.call_label_status_0,
    R.string.call_label_status_1,
    R.string.call_label_status_2
)

// Duration format: mm:ss, or HH:mm once the duration reaches an hour
fun formatDuration(duration: Long?): String {
    // A missing duration gives an empty string rather than a zero time.
    if (duration == null) return ""
    // For example, 3,725,000 ms splits into 1 h, 2 min and 5 s and takes the hours branch, so the
    // seconds are dropped.
    return duration.milliseconds.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) {
            "${hours.toInt().twoDigits()}:${minutes.twoDigits()}"
        } else {
            "${minutes.twoDigits()}:${seconds.twoDigits()}"
        }
    }
}

// True when no allowance is left and the balance is below the call fee
fun ChatMessage.isFreeCallAvailable(): Boolean {
    requireValidCall(this)

    val priceText = getCallFee(this)

    val freeCallMinutesAvailableBalance = AppContainer.misc.userService.info().balance()

    val callAllowance = AppContainer.misc.userService.info().allowance()

    // Any positive allowance returns false, whatever the balance is.
    if (callAllowance > 0) {
        return false
    }

    // For example, a balance of 5 against a fee of 10 returns true.
    return freeCallMinutesAvailableBalance < priceText
}

// Whether call can be consumed
fun canConsumeCall(message: ChatMessage, consumeResp: CallConsumeResp): Boolean {
    val touchAmount = consumeResp.coinAmount
    val giftMinutesLeft = consumeResp.freeCallMinutesLeft
    val currentPrice = AppContainer.misc.userService.priceFor(isVideoCall(message))
    val costFreeCallMinutes = consumeResp.freeCallMinutesCost

    // For example, 100 coins with a fee of 2 and a price of 30 gives 100 >= 60, so the result is
    // false.
    if (touchAmount >= getCallFee(message) * currentPrice) {
        return false
    }

    if (giftMinutesLeft >= currentPrice) {
        return false
    }

    if (costFreeCallMinutes > 0) {
        return false
    }

    // Reached only when none of the three checks above hold, and a zero fee still gives false.
    return getCallFee(message) > 0
}

// Records a call event in the background
fun trackCallEventAsync(
    message: ChatMessage,
    eventName: String,
    extraEventDef: (MutableMap<String, Any?>) -> Unit
) {
    // The job runs in a new, unreferenced scope and is NonCancellable, so cancelling the caller
    // does not stop the event.
    CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
        Analytics.realtimeEventByUid(
            eventName,
            getSelfUser(message).userId
        ) { params ->
            extraEventDef(params)
        }
    }
}
