package app.call.service;

import app.call.CallBilling;
import app.call.CallState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import pb.chat.ChatMessage;

import kotlin.Unit;

import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.im.call.service.RtcFGService;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to RtcFGService.onBilling, forwarding each billing response.
 */
public final class BillingResponseHandler extends FunctionReferenceImpl implements Function1<CallConsumeResp, Unit> {
  public BillingResponseHandler(RtcFGService receiver) {
    super(1, receiver, RtcFGService.class, "onBilling", "onBilling(Lpub/fury/im/call/bill/CallConsumeResp;)V");
  }

  @NotNull
  public final Unit invoke(final @NotNull CallConsumeResp p1) {
    Intrinsics.checkNotNullParameter(p1, "p0");
    RtcFGService self = (RtcFGService) this.b;
    // falls back to the default billing handler when none is registered
    CallBilling billing = CallState.billing;
    if (billing == null) {
      billing = CallBilling.Default.INSTANCE;
    }
    ChatMessage message = self.callMessage;
    // callMessage must be set before any billing response arrives. Otherwise Intrinsics.m is
    // called and then throw null raises NullPointerException.
    if (message == null) {
      Intrinsics.throwUninitializedPropertyAccessException("message");
      throw null;
    }
    // Uses CallBilling.Default.INSTANCE when CallState.billing is null.
    billing.handleBilling(p1, message);
    return Unit.INSTANCE;
  }
}
