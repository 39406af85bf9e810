/*
 * Saved state for a suspended BillingTask.tryConsumeCoin call, kept between resumptions. It holds
 * the request fields also sent to account/call_consume: sid, chatId, roomId, messageId, callId,
 * index, uuid, isVideo and source. It also holds attemptIndex, statusCode, billingResult, failure
 * and onSuccess.
 */
package call.billing;

import ad.Function2;
import app.result.Result;
import pub.fury.im.call.bill.BillingTask;
import pub.fury.meta.Failure;
import sc.Continuation;
import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.call.bill.BillingTask", f = "BillingTask.kt", l = {121, 127, 147, 150, 153, 158, 162}, m = "tryConsumeCoin")
public final class TryConsumeCoinContinuation extends ContinuationImpl {
    public int callId;
    public int index;
    public int attemptIndex;
    public int statusCode;
    public String sid;
    public String uuid;
    public Function2 onSuccess;
    public String source;
    public Result billingResult;
    public Failure failure;
    public long chatId;
    public long roomId;
    public long messageId;
    public boolean isVideo;
    public Object result;
    public int label;
    public final BillingTask task;

    @Override
    public final Object invokeSuspend(Object result) {
        TryConsumeCoinContinuation tryConsumeCoinContinuation = this;
        tryConsumeCoinContinuation.result = result;
        tryConsumeCoinContinuation.label |= Integer.MIN_VALUE;
        // Keeps the resumed value and marks label's sign bit. It then calls tryConsumeCoin again
        // with zeros, false and nulls, passing this object as the continuation.
        return tryConsumeCoinContinuation.task.tryConsumeCoin(0, null, 0L, 0L, 0L, false, null, 0, 0, null, tryConsumeCoinContinuation);
    }

    public TryConsumeCoinContinuation(BillingTask $receiver, Continuation<? super TryConsumeCoinContinuation> $completion) {
        this.task = $receiver;
        super((Continuation) $completion);
    }
}
