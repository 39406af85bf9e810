/*
 * Runs a voice-call item's message-body tap as a coroutine with no suspension point, launched by
 * VoiceCallMessageModel's message listener. invokeSuspend passes the tapped view to the model's
 * onMessageClick. create and invoke follow the usual pattern: copy the captured view and model
 * onto a new continuation, then run that copy with Unit.
 */
package app.chat.voice;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pub.fury.im.scaffold.message.epoxy.VoiceCallMessageModel$bind$lambda$2$$inlined$OnClick$default$2$1", f = "VoiceCallMessageModel.kt", l = {}, m = "invokeSuspend")
public final class MessageClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VoiceCallMessageModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Read at run time, so a null callback here simply ends the coroutine with Unit.
        Function1<? super View, Unit> onMessageClick = model.onMessageClick;
        if (onMessageClick != null) {
            onMessageClick.invoke(view);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the scope the launch builder passes; it is cast but otherwise
        // unused by the body.
        return ((MessageClickCoroutine) (Object) create((CoroutineScope) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public MessageClickCoroutine(View view, Continuation completion, VoiceCallMessageModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageClickCoroutine(view, completion, model);
    }
}
