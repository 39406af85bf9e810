package app.im.sdk.features.chat.call.core

import android.content.Context
import app.call.canConsumeCall
import app.call.isFreeCallAvailable
import app.call.trackCallEventAsync
import cn.jalvatra.android.R
import pb.chat.ChatCallStatus
import pb.chat.ChatMessage
import pub.fury.im.call.bill.CallConsumeResp

/**
 * The call service's event log and coin checks, done by app.call's call helpers.
 */
object CallUtils {

    /** Logs a call event with the message's ids in the background. */
    fun logEvent(message: ChatMessage, event: String) =
        trackCallEventAsync(message, event) { params ->
            params["chatId"] = message.chatId
            params["messageId"] = message.messageId
        }

    /** Like [logEvent], with the extra values [extras] puts in (null values are left out). */
    fun logEventWith(message: ChatMessage, event: String, extras: (MutableMap<String, String?>) -> Unit) =
        trackCallEventAsync(message, event) { params ->
            params["chatId"] = message.chatId
            params["messageId"] = message.messageId
            val values = LinkedHashMap<String, String?>()
            extras(values)
            for ((key, value) in values) {
                if (value != null) params[key] = value
            }
        }

    /** True when the call can't be answered before the user tops up. */
    fun needsCoinCharge(message: ChatMessage): Boolean = message.isFreeCallAvailable()

    /** True when the balance the last charge left won't pay for the call much longer. */
    fun shouldNotifyCoinCharge(message: ChatMessage, balance: CallConsumeResp): Boolean =
        canConsumeCall(message, balance)

    /** What to tell the user when the call ends with [status]. */
    fun statusMessage(context: Context, status: ChatCallStatus?): String = context.getString(
        when (status) {
            ChatCallStatus.CallStatus_Refuse -> R.string.call_status_refused
            ChatCallStatus.CallStatus_Cancel -> R.string.call_cancel
            ChatCallStatus.CallStatus_Timeout -> R.string.call_status_unanswered
            ChatCallStatus.CallStatus_Busy -> R.string.message_target_unavailable_short
            ChatCallStatus.CallStatus_Arrears -> R.string.call_billing_arrears
            ChatCallStatus.CallStatus_NetworkError -> R.string.local_user_disconnect
            else -> R.string.call_label_status_2
        }
    )
}
