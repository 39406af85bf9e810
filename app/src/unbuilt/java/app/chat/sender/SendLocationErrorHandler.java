package app.chat.sender;

import ad.Function2;
import location.AppUtilsKt;
import pc.Unit;
import pub.fury.meta.Failure;
import qb.CoroutineUtils;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;

/**
 * Failure branch of the location send, which shows the failure to the user. The failure is bound
 * in create, so invoke must go through create rather than run this instance directly.
 */
@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendLocationMessage$1$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendLocationErrorHandler extends SuspendLambda implements Function2 {
    public Object failure;

    public SendLocationErrorHandler(Continuation<? super SendLocationErrorHandler> continuation) {
        super(2, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }

    // Each call gets its own handler holding that call's failure.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendLocationErrorHandler handler = new SendLocationErrorHandler((Continuation) continuation);
        handler.failure = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendLocationErrorHandler) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
