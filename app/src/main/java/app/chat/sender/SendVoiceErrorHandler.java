/*
 * Reports a Failure through AppUtilsKt.showFailure with false as the second argument. It runs as a
 * two-argument suspend lambda that takes the Failure and a continuation.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function2;
import location.AppUtilsKt;
import kotlin.Unit;
import pub.fury.meta.Failure;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendVoiceMessage$2", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendVoiceErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled only by create, so an instance made directly by the constructor holds null until
    // invoke builds a new one.
    public Object failure;

    public SendVoiceErrorHandler(Continuation<? super SendVoiceErrorHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendVoiceErrorHandler handler = new SendVoiceErrorHandler((Continuation) continuation);
        handler.failure = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call wraps its Failure in a fresh handler and runs it at once; any other argument
        // type throws ClassCastException.
        return ((SendVoiceErrorHandler) (Object) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
