/*
 * Bound to RtcFGService.onBilling, this passes each consume response, together with the current
 * call message, to the registered CallBilling handler.
 */
package app.call.service;

import app.call.CallBilling;
import app.call.CallState;

import bd.Intrinsics;

import ad.Function1;

import org.jetbrains.annotations.NotNull;

import pb.chat.ChatMessage;

import pc.Unit;

import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.im.call.service.RtcFGService;

public final class BillingResponseHandler extends bd.i_2 implements Function1<CallConsumeResp, Unit> {
  public BillingResponseHandler(RtcFGService receiver) {
    super(1, receiver, RtcFGService.class, "onBilling", "onBilling(Lpub/fury/im/call/bill/CallConsumeResp;)V");
  }

  @NotNull
  public final Unit invoke(final @NotNull CallConsumeResp p1) {
    Intrinsics.f(p1, "p0");
    RtcFGService self = (RtcFGService) this.b;
    // falls back to the default billing handler when none is registered
    CallBilling billing = CallState.billing;
    if (billing == null) {
      billing = CallBilling.Default.INSTANCE;
    }
    ChatMessage message = self.callMessage;
    // The call message must already be set; a null value ends in an exception and no billing is
    // handled.
    if (message == null) {
      Intrinsics.m("message");
      throw null;
    }
    // The handler receives both the server response and the message that describes the call.
    billing.handleBilling(p1, message);
    return Unit.INSTANCE;
  }
}
