/*
 * Implements CallBilling for one activity, passing both the activity and its router to PayMgr on
 * every payment call. consume counts voice and video calls in shared counters, resolves the chat
 * and starts the call payment. notifyLowBalance works out the minutes left and launches an in-call
 * recharge without waiting for it. checkCoins runs billing when isFreeCallAvailable() is true,
 * then checks that condition again to decide the result.
 */
package app.route

import android.util.Log
import app.call.CallBilling
import app.call.canConsumeCall
import app.call.isFreeCallAvailable
import app.chat2.ChatRepo
import app.message.getCallFee
import app.message.getPeerUser
import app.message.isVideoCall
import app.payment.chargeCoinsInCall
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.result.Result
import app.result.errorWithMessage
import app.result.failure
import app.ui.base.BaseRouterActivity
import com.google.gson.internal.g_2
import pb.chat.Chat
import pb.chat.ChatMessage
import pub.fury.im.call.bill.CallConsumeResp
import kotlinx.coroutines.launch

internal class CallBillingHandler(
    private val app: BaseRouterActivity
) : CallBilling {
    override suspend fun consume(
        chatId: Long,
        videoCall: Boolean
    ): Result<Unit> {
        // Each call bumps its own counter, and moreVoiceCalls is then recomputed as voice >=
        // video. For example, 2 voice and 2 video gives true; 1 voice and 2 video gives false.
        if (videoCall) {
            _MobileLoginPage.videoCallCount.incrementAndGet()
            _MobileLoginPage.moreVoiceCalls.set(_MobileLoginPage.voiceCallCount.get() >= _MobileLoginPage.videoCallCount.get())
        } else {
            _MobileLoginPage.voiceCallCount.incrementAndGet()
            _MobileLoginPage.moreVoiceCalls.set(_MobileLoginPage.voiceCallCount.get() >= _MobileLoginPage.videoCallCount.get())
        }

        // An Error from resolveChat is passed on as a failure. Any other non-Success result
        // throws, and the success value is cast to Chat.
        val it = ChatRepo.resolveChat(chatId)
        if (it is app.result.Result.Error) return failure(it.error)
        if (it !is app.result.Result.Success) throw RuntimeException("unknown Result type $it")
        val chat= it.value as Chat
        return PayMgr.startCall(app, app.getAppRouter(), chat, videoCall)
    }

    override fun notifyLowBalance(
        billingResp: CallConsumeResp,
        message: ChatMessage
    ) {
        val coins = billingResp.getCoinAmount()
        // Nothing happens unless canConsumeCall accepts this message and response.
        if (canConsumeCall(message, billingResp)) {
            // Integer division: 25 coins at a fee of 10 gives 2 minutes.
            val minute = (coins / message.getCallFee().toInt())
            if (g_2.e) {
                Log.w("OKIM/CALL", "coin left $coins, time left $$minute min, notify coin charge")
            }
            // 余额不足时发起通话中充值
            app.launch {
                // Runs in a coroutine launched from the activity, so notifyLowBalance returns
                // before the recharge flow starts.
                val navigator= app.getAppRouter()
                val isVideoCall= message.isVideoCall()
                val chatUserId= message.getPeerUser().getUserId()
                PayMgr.chargeCoinsInCall(
                        min = minute,
                        uid = chatUserId,
                        context = app,
                        payMgr = navigator,
                        isFromVideo = isVideoCall,
                    )
            }
        }
    }

    override suspend fun checkCoins(chat: ChatMessage): Result<Unit> {
        // When this is false, the call proceeds with success and no billing.
        val insufficient = chat.isFreeCallAvailable()
        if (!insufficient) return Result.Success(Unit)

        if (g_2.c) {
            Log.i("OKIM/CALL", "coins not enough, charge required")
        }
        // Video calls bill under ChargeEntry.VIDEO; all other calls bill under ChargeEntry.CALL.
        val chargeEntry = if (chat.isVideoCall()) ChargeEntry.VIDEO else ChargeEntry.CALL

        val result = PayMgr.runBilling(
            app, app.getAppRouter(),
            price = chat.getCallFee().toInt(),
            entry = chargeEntry,
            mid = chat.getPeerUser().getUserId()
        )
        if (result is Result.Error) return failure(result.error)
        if (result !is Result.Success) throw RuntimeException("unknown Result type $result")
        // If the condition still holds after billing succeeds, the result is an error with the
        // balance-too-low message instead of success.
        return if (chat.isFreeCallAvailable()) {
            errorWithMessage("余额不足，请稍后再试")
        } else {
            Result.Success(Unit)
        }
    }
}
