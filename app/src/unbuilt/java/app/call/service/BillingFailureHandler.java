/*
 * Bound to RtcFGService.onBillingFailed, this decides how a billing failure ends a call. The
 * checks run in order: API code 60041, API code 60106, an initial-billing failure, and then the
 * paid-call path. Each case that ends the call shows a toast, updates the call status with a
 * reason tag, and then launches a coroutine that exits room 4. It returns true in those cases and
 * false when a free call's failure is ignored.
 */
package app.call.service;

import android.util.Log;

import ad.Function1;

import app.message.ChatMessageUtilsKt;

import bd.Intrinsics;

import location.AppUtilsKt;

import org.jetbrains.annotations.NotNull;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;

import pub.fury.blast.error.ApiFailure;
import pub.fury.im.R;
import pub.fury.im.call.bill.BillingTask;
import pub.fury.im.call.service.RtcFGService;
import pub.fury.meta.Failure;

/** @noinspection all */
public final class BillingFailureHandler extends bd.i_2 implements Function1<Failure, Boolean> {

  public BillingFailureHandler(RtcFGService receiver) {
    // Arity 1, with the receiver service and the method name and signature used for the bound
    // reference.
    super(1, receiver, RtcFGService.class, "onBillingFailed", "onBillingFailed(Lpub/fury/meta/Failure;)Z");
  }

  @Override
  public final Boolean invoke(final @NotNull Failure p1) {
    Intrinsics.f(p1, "p0");
    RtcFGService self = (RtcFGService) this.b;
    boolean handled = false;

    String message = p1.message;

    if (p1 instanceof ApiFailure && ((ApiFailure) p1).code == 60041) {
      // INSUFFICIENT_BALANCE 余额不足
      boolean isLogOn = com.google.gson.internal.g_2.d;
      if (isLogOn) Log.e("OKIM/CALL", "on billing failed: "
              + message
              + ", update call status to arrears，exit room", null);
      AppUtilsKt.showResToast(R.string.rtc_insufficient_balance);
      // 更新通话消息为余额不足
      self.updateCallStatus(ChatCallStatus.CallStatus_Arrears, "BILLING_FAILED");
      self.launchCoroutine(new BillingFailedCoroutine2(self, null));
      return true;
    } else if (p1 instanceof ApiFailure && ((ApiFailure) p1).code == 60106) {
      // SERVICE_CLOSED 服务关闭
      boolean isLogOn = com.google.gson.internal.g_2.d;
      if (isLogOn) Log.e("OKIM/CALL", "on billing failed: "
              + message
              + ", update call status to closed，exit room", null);
      AppUtilsKt.showResToast(R.string.rtc_service_closed);
      // 更新通话消息为服务关闭
      self.updateCallStatus(ChatCallStatus.CallStatus_Cancel, "SERVER_CLOSE");
      self.launchCoroutine(new BillingFailedCoroutine4(self, null));
      return true;
    } else if (p1 instanceof BillingTask.BillingInitFailure) {
      boolean isLogOn = com.google.gson.internal.g_2.d;
      if (isLogOn) Log.e("OKIM/CALL", "first billing failed. close call now.", null);
      ChatMessage message2 = self.callMessage;
      // callMessage must already be set; if it is null, this path ends in an exception.
      if (message2 == null) {
        Intrinsics.m("message");
        throw null;
      }
      AppUtilsKt.showResToast(ChatMessageUtilsKt.getCallFee(message2) <= 0 ? R.string.rtc_consume_free_success : R.string.rtc_consume_failure);
      self.updateCallStatus(ChatCallStatus.CallStatus_NetworkError, "BILLING_INIT_FAIL");
      self.launchCoroutine(new BillingFailedCoroutine6(self, null));
      return true;
    }

    ChatMessage message3 = self.callMessage;
    if (message3 == null) {
      Intrinsics.m("message");
      throw null;
    }
    // A free call (fee at most 0) with any other failure returns false without a status change or
    // room exit; a duplicated failure is only logged, with its task index.
    if (ChatMessageUtilsKt.getCallFee(message3) <= 0) {
      if (p1 instanceof BillingTask.BillingDuplicatedFailure) {
        boolean isLogOn = com.google.gson.internal.g_2.d;
        if (isLogOn) Log.e("OKIM/CALL", "billing duplicated in task: " + ((BillingTask.BillingDuplicatedFailure) p1).index, null);
      }
      return handled; // Ignore! skip updating call status
    }

    // 收费通话计费失败: 网络失败 + 服务端抛错
    ChatCallStatus status;
    // For a paid call, a server-side ApiFailure, for example code 500, shows its own failure and
    // ends as Cancel; any other failure shows the generic toast and ends as NetworkError.
    if (p1 instanceof ApiFailure) {
      AppUtilsKt.showFailure(p1, false);
      status = ChatCallStatus.CallStatus_Cancel;
    } else {
      AppUtilsKt.showResToast(R.string.rtc_consume_failure);
      status = ChatCallStatus.CallStatus_NetworkError;
    }

    boolean isLogOn = com.google.gson.internal.g_2.d;
    if (isLogOn) Log.e("OKIM/CALL", "on billing failed: "
            + message
            + " " + p1.getClass().getSimpleName()
            + ", exit room", null);

    // The status is updated before the exit coroutine is launched, in the same order as the
    // branches above.
    self.updateCallStatus(status, "BILLING_FAILED");
    self.launchCoroutine(new BillingFailedCoroutine8(self, null));
    return true;
  }
}
