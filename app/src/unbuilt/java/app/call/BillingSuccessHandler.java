/*
 * Forwards a billing success response to the wrapped callback only when a call is active and the
 * response's message id matches the pending call message. Otherwise the response is dropped, with
 * an optional warning.
 */
package app.call;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

import pub.fury.im.call.bill.BillingTask;
import pub.fury.im.call.bill.CallConsumeResp;

import app.call.service.BillingResponseHandler;

public final class BillingSuccessHandler extends Lambda implements Function1<BillingTask.Success, Unit> {
    public final Function1<CallConsumeResp, Unit> $onSuccess;

    public BillingSuccessHandler(BillingResponseHandler onSuccess) {
        super(1);
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Unit invoke(BillingTask.Success p1) {
        boolean active = CallService.isActive();
        long messageId = p1.messageId;
        if (active) {
            ChatMessage current = CallService.pendingMessage;
            // Both checks are needed: an inactive call or a null pending message drops the result
            // even when the ids would match.
            if (current != null && messageId == current.getMessageId()) {
                this.$onSuccess.invoke(p1.response);
                return Unit.INSTANCE;
            }
        }
        if (com.google.gson.internal.g_2.e) {
            String text = "on billing for message " + messageId + " done. but call session finished already. current "
                    + CallState.describeCall(CallState.instance);
            Log.w("OKIM/CALL", text);
        }
        return Unit.INSTANCE;
    }
}
