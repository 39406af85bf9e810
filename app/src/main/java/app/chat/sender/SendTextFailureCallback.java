/*
 * Runs the caller's optional onFailure callback with null in place of a Failure; with a null
 * callback the job does nothing.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import pub.fury.meta.Failure;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendTextMessage$2", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextFailureCallback extends SuspendLambda implements Function1<Object, Object> {
    // Declared to take a Failure; stored exactly as the constructor receives it.
    public final Function1<Failure, Unit> $onFailure;

    public SendTextFailureCallback(Function1<? super Failure, Unit> function1, Continuation<? super SendTextFailureCallback> continuation) {
        super(1, (Continuation) continuation);
        this.$onFailure = (Function1<Failure, Unit>) function1;
    }

    public final Object invoke(Object obj) {
        // The argument is the continuation; each call makes a new instance around the same
        // callback and runs it at once.
        return new SendTextFailureCallback(this.$onFailure, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1<Failure, Unit> function1 = this.$onFailure;
        if (function1 != null) {
            // The callback must accept null, since no Failure is ever passed from here.
            function1.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
