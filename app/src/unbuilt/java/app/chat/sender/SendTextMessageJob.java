package app.chat.sender;

import ad.Function1;
import ad.Function2;
import pc.Unit;
import pub.fury.meta.Failure;
import qb.CoroutineUtils;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;

/**
 * Failure handler for a text send that forwards the failure to onFailure. When onFailure is null,
 * the failure is dropped.
 */
@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendTextMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextMessageJob extends SuspendLambda implements Function2 {
    public Object failure;
    public final Function1<Failure, Unit> $onFailure;

    public SendTextMessageJob(Function1<? super Failure, Unit> function1, Continuation<? super SendTextMessageJob> continuation) {
        super(2, continuation);
        this.$onFailure = (Function1<Failure, Unit>) function1;
    }

    // The failure arrives as the first argument and is bound to the new instance, so invoke must
    // go through create.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendTextMessageJob job = new SendTextMessageJob(this.$onFailure, (Continuation) continuation);
        job.failure = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SendTextMessageJob) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Failure failure = (Failure) this.failure;
        Function1<Failure, Unit> function1 = this.$onFailure;
        if (function1 != null) {
            function1.invoke(failure);
        }
        return Unit.INSTANCE;
    }
}
