/*
 * Suspend lambda of one argument that calls an optional onSent callback and completes with Unit.
 * invoke builds a fresh instance tied to the caller's continuation and runs its body at once. The
 * body has no suspension points, so it finishes within that same call.
 */
package app.chat.sender;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

@DebugMetadata(
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendCallRespMessage$1",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendCallRespMessageAction extends SuspendLambda implements Function1<Object, Object> {
    public final Function0<Unit> onSent;

    public SendCallRespMessageAction(Function0<Unit> function0, Continuation<? super SendCallRespMessageAction> completion) {
        super(1, (Continuation) completion);
        this.onSent = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation completion = (Continuation) p1;
        // A new instance per call keeps each run bound to its own completion while sharing the
        // same onSent.
        return new SendCallRespMessageAction(this.onSent, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result. invoke passes Unit, so this path is not taken
        // from there.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> it = onSent;
        // A null onSent makes the lambda do nothing but return Unit.
        if (it != null) {
            it.invoke();
        }
        return Unit.INSTANCE;
    }
}
