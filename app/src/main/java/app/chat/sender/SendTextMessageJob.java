/*
 * Forwards a send Failure to the caller's optional onFailure callback. invoke wraps the Failure in
 * a new job through create, and invokeSuspend passes it on unchanged.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import pub.fury.meta.Failure;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendTextMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create from invoke's first argument, so each run carries its own Failure.
    public Object failure;
    public final Function1<Failure, Unit> $onFailure;

    public SendTextMessageJob(Function1<? super Failure, Unit> function1, Continuation<? super SendTextMessageJob> continuation) {
        super(2, (Continuation) continuation);
        // The constructor keeps the callback; create reuses it for every new job.
        this.$onFailure = (Function1<Failure, Unit>) function1;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendTextMessageJob job = new SendTextMessageJob(this.$onFailure, (Continuation) continuation);
        job.failure = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Failure throws ClassCastException; null passes the cast
        // and reaches the callback as null.
        return ((SendTextMessageJob) (Object) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Failure failure = (Failure) this.failure;
        Function1<Failure, Unit> function1 = this.$onFailure;
        // With no callback the Failure is dropped silently.
        if (function1 != null) {
            function1.invoke(failure);
        }
        return Unit.INSTANCE;
    }
}
