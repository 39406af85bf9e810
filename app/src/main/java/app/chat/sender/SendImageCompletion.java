/*
 * Suspend lambda of one argument that runs an optional onComplete callback and completes with
 * Unit. invoke copies the callback into a fresh instance bound to the given continuation and runs
 * its body straight away. The body has no suspension points, so it returns Unit in that call.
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
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendImageMessage$3",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageCompletion extends SuspendLambda implements Function1<Object, Object> {
    public final Function0<Unit> onComplete;

    public SendImageCompletion(Function0<Unit> function0, Continuation<? super SendImageCompletion> completion) {
        super(1, (Continuation) completion);
        this.onComplete = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation completion = (Continuation) p1;
        // Each invocation gets its own instance, so concurrent calls never share continuation
        // state.
        return new SendImageCompletion(this.onComplete, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result passed in. invoke always passes Unit, so this check does not
        // throw on that path.
        ResultKt.throwOnFailure(result);
        Function0<Unit> it = this.onComplete;
        // With no callback set, completion is just Unit.
        if (it != null) {
            it.invoke();
        }
        return Unit.INSTANCE;
    }
}
