/*
 * Runs a voice message's sender-avatar tap as a coroutine with no suspension point, launched by
 * VoiceMessageModel's avatar listener. It casts the captured view to MessageAvatar and passes it
 * to the model's clickAction. create copies the captures onto a new continuation and invoke runs
 * that copy with Unit.
 */
package app.chat.voice;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import pub.fury.im.widget.MessageAvatar;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pub.fury.im.scaffold.message.epoxy.VoiceMessageModel$bind$lambda$5$$inlined$OnClick$default$1$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
public final class SenderAvatarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VoiceMessageModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if the captured view is not a MessageAvatar; the model's
        // listener always passes its avatar.
        MessageAvatar avatar = (MessageAvatar) view;
        // A null clickAction leaves the tap with no effect beyond the 500 ms lockout set by the
        // listener.
        Function1<? super View, Unit> clickAction = model.clickAction;
        if (clickAction != null) {
            clickAction.invoke(avatar);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SenderAvatarClickCoroutine) (Object) create((CoroutineScope) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public SenderAvatarClickCoroutine(View view, Continuation completion, VoiceMessageModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SenderAvatarClickCoroutine(view, completion, model);
    }
}
