/*
 * Bills calls through the CallBillingImpl singleton. consume resolves the chat and then sends a
 * call message. checkCoins decides from the message alone whether to return success or an error
 * with a user-facing text. notifyLowBalance turns a billing response into a logged time estimate
 * and a long toast.
 */
package app.call

import android.util.Log
import app.chat.sender.MessageSender
import app.chat2.ChatRepo
import app.message.ChatMessageUtilsKt.getCallFee
import app.result.Result
import app.result.Result.Error
import app.result.Result.Success
import app.result.errorWithMessage
import com.google.gson.internal.g_2
import location.showToast
import pb.chat.ChatMessage
import pub.fury.im.call.bill.CallConsumeResp

interface CallBilling {
  suspend fun checkCoins(message: ChatMessage): Result<Unit>

  suspend fun consume(chatId: Long, isVideo: Boolean): Result<Unit>

  fun notifyLowBalance(billingResp: CallConsumeResp, message: ChatMessage)

  object CallBillingImpl : CallBilling {
    override suspend fun consume(chatId: Long, isVideo: Boolean): Result<Unit> {
      // An Error from resolveChat is passed back unchanged, and any other Result subtype throws;
      // map then drops the sent value, so callers see only success or failure.
      return when (val result = ChatRepo.resolveChat(chatId)) {
        is Error -> result
        is Success -> MessageSender.sendCallMessage(result.value, isVideo)
        else -> throw RuntimeException("unknown Result type $result")
      }.map { Unit }
    }

    override fun notifyLowBalance(billingResp: CallConsumeResp, message: ChatMessage) {
      val coinLeft = billingResp.coinAmount
      // The estimate and toast happen only when canConsumeCall accepts this message and response;
      // otherwise nothing is shown.
      if (canConsumeCall(message, billingResp)) {
        // Minutes left are coins divided by the message's call fee, for example 100 coins at fee
        // 30 gives 3.
        val timeLeft = coinLeft / getCallFee(message).toInt()
        val msg = "coin left $coinLeft, time left \$$timeLeft min, notify coin charge"
        if (g_2.e) Log.w("OKIM/CALL", msg.toString())
        showToast("\u4f59\u989d\u4e0d\u8db3\uff0c\u4e3a\u907f\u514d\u901a\u8bdd\u4e2d\u65ad\uff0c\u8bf7\u5c3d\u5feb\u5145\u503c", true)
      }
    }

    override suspend fun checkCoins(message: ChatMessage): Result<Unit> {
      return if (message.isFreeCallAvailable()) {
        if (g_2.c) Log.i("OKIM/CALL", "coins not enough, charge required".toString())
        errorWithMessage("\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
      } else Success(Unit)
    }
  }
}
