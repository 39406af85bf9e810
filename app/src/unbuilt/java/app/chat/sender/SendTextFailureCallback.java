package app.chat.sender;

import ad.Function1;
import pc.Unit;
import pub.fury.meta.Failure;
import qb.CoroutineUtils;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;

/**
 * Second callback of the text send. It calls onFailure with null instead of a Failure, so
 * onFailure must accept null. Callers can tell this call from a real failure only by that null.
 */
@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendTextMessage$2", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextFailureCallback extends SuspendLambda implements Function1 {
    public final Function1<Failure, Unit> $onFailure;

    public SendTextFailureCallback(Function1<? super Failure, Unit> function1, Continuation<? super SendTextFailureCallback> continuation) {
        super(1, continuation);
        this.$onFailure = (Function1<Failure, Unit>) function1;
    }

    public final Object invoke(Object obj) {
        return new SendTextFailureCallback(this.$onFailure, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Function1<Failure, Unit> function1 = this.$onFailure;
        if (function1 != null) {
            function1.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
