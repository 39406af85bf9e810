/*
 * Suspend block that builds one call-consume request from the captured call details, stamped with
 * the current time. It neither suspends nor sends the request; it returns the unexecuted Retrofit
 * Call. The String receiver given to invoke is ignored, and sid always comes from the captured
 * field.
 */
package call.billing;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Call;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.call.bill.BillingTask$tryConsumeCoin$3", f = "BillingTask.kt", l = {}, m = "invokeSuspend")
public final class TryConsumeCoinLambda extends SuspendLambda implements Function2<String, Continuation<? super Call<Resp<CallConsumeResp>>>, Object> {
    public final long messageId;
    public final String sid;
    public final long chatId;
    public final long roomId;
    public final int callId;
    public final int index;
    public final String uuid;
    public final boolean isVideo;
    public final String source;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The time is sent in whole seconds, so 12,345,678 ms becomes 12345. isVideo true is sent
        // as 1 and false as 0.
        return CallConsumeApi.INSTANCE.consumeCall(this.sid, this.chatId, this.roomId, this.messageId, this.callId, this.index, this.uuid, System.currentTimeMillis() / 1000, this.isVideo ? 1 : 0, this.source);
    }

    public TryConsumeCoinLambda(String sid, long chatId, long roomId, long messageId, int callId, int index, String uuid, boolean isVideo, String source, Continuation<? super TryConsumeCoinLambda> $completion) {
        super(2, (Continuation) $completion);
        this.sid = sid;
        this.chatId = chatId;
        this.roomId = roomId;
        this.messageId = messageId;
        this.callId = callId;
        this.index = index;
        this.uuid = uuid;
        this.isVideo = isVideo;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(final Object result, final Continuation<?> completion) {
        // Copies every captured field into a new instance and ignores its first argument.
        return (Continuation<Unit>) (Continuation) new TryConsumeCoinLambda(this.sid, this.chatId, this.roomId, this.messageId, this.callId, this.index, this.uuid, this.isVideo, this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(String receiver, Continuation<? super Call<Resp<CallConsumeResp>>> continuation) {
        // Each invoke builds a fresh instance and runs it with Unit, so repeated calls produce
        // separate Calls, each with a fresh timestamp.
        return ((TryConsumeCoinLambda) (Object) create(receiver, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
