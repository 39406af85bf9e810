/*
 * A coroutine task that hands one pushed chat message to ChatRepo.onSingleMessageListener. The
 * listener is read when the task runs, not when it is built, so a listener set or cleared in
 * between is the one that counts. With no listener, the message goes nowhere from here.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pb.chat.ChatMessage;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$onPushMessage$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class PushMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessage message;


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke runs a fresh copy that create builds with the given completion.
        return ((PushMessageAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read once into a local so a concurrent change cannot swap it between the null check and
        // the call.
        Function1 listener = ChatRepo.onSingleMessageListener;
        if (listener != null) {
            listener.invoke(message);
        }

        return Unit.INSTANCE;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PushMessageAction(message, (Continuation) completion);
    }

    /** The task as ChatRepo starts it (the coroutine machinery supplies the completion). */
    public PushMessageAction(ChatMessage message) {
        this(message, null);
    }

    public PushMessageAction(ChatMessage message, Continuation<? super PushMessageAction> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }
}
