/*
 * Runs the caller's optional onSuccess callback as a one-argument suspend lambda whose only
 * argument is the continuation; with a null callback it does nothing.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendVoiceMessage$3", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendVoiceSuccessCallback extends SuspendLambda implements Function1<Object, Object> {
    public final Function0<Unit> onSuccess;

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the callback can run.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> function0 = this.onSuccess;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj) {
        // Each call builds a fresh instance around the same callback and runs it straight away,
        // without suspending.
        return new SendVoiceSuccessCallback(this.onSuccess, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public SendVoiceSuccessCallback(Function0<Unit> function0, Continuation<? super SendVoiceSuccessCallback> continuation) {
        super(1, (Continuation) continuation);
        this.onSuccess = function0;
    }
}
