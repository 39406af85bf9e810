/*
 * Forwards a billing failure to the wrapped callback only when it belongs to the call still in
 * progress, matched by message id against CallService.pendingMessage. Stale failures are logged
 * and answered with true.
 */
package app.call;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

import pub.fury.im.call.bill.BillingTask;
import pub.fury.meta.Failure;

import service.BillingFailureCallback;

public final class BillingFailureHandler extends Lambda implements Function1<BillingTask.Failure, Boolean> {
    public final Function1<Failure, Boolean> $onFailure;

    public BillingFailureHandler(BillingFailureCallback onFailure) {
        super(1);
        this.$onFailure = onFailure;
    }

    @Override
    public final Boolean invoke(BillingTask.Failure p1) {
        boolean active = CallService.isActive();
        // True is the default answer for failures that no longer match a call.
        boolean booleanVal = true;
        long messageId = p1.messageId;

        if (active) {
            ChatMessage current = CallService.pendingMessage;
            // E.g. with pending message 42, a failure for 41 skips the callback and returns true;
            // a failure that matches returns the callback's own answer.
            if (current != null && messageId == current.getMessageId()) {
                booleanVal = this.$onFailure.invoke(p1.failure).booleanValue();
                return booleanVal;
            }
        }

        if (com.google.gson.internal.g_2.e) {
            String text = "on billing for message " + messageId + " failed. but call session finished already. current "
                    + CallState.describeCall(CallState.instance);
            Log.w("OKIM/CALL", text);
        }
        return Boolean.valueOf(booleanVal);
    }
}
