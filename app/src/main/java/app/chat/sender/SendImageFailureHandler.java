/*
 * Suspend lambda of two arguments that receives a Failure and shows it through
 * AppUtilsKt.showFailure, with false as the second argument. create copies the failure into a new
 * instance bound to the given continuation. invoke goes through create, so each call works on its
 * own instance and the failure field is never shared between calls.
 */
package app.chat.sender;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import pub.fury.meta.Failure;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlin.ResultKt;

import location.AppUtilsKt;

@DebugMetadata(
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendImageMessage$2",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create. invokeSuspend casts it to Failure, so a value of any other type fails
    // there.
    public Object failure;

    public SendImageFailureHandler(Continuation<? super SendImageFailureHandler> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SendImageFailureHandler p = new SendImageFailureHandler((Continuation) completion);

        p.failure = value;
        return (Continuation<Unit>) (Continuation) p;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to Failure before create, so a wrong type fails at once with
        // ClassCastException.
        return ((SendImageFailureHandler) (Object) create((Failure) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure. invoke passes Unit, so the display step always runs
        // on that path.
        ResultKt.throwOnFailure(result);
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }
}
