/*
 * Runs a voice-call item's avatar tap as a coroutine with no suspension point.
 * VoiceCallMessageModel's avatar listener builds one around the avatar view and launches it.
 * invokeSuspend hands that view to the model's clickAction. create rebuilds the same view and
 * model around a new continuation, and invoke runs that copy at once.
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

@DebugMetadata(c = "pub.fury.im.scaffold.message.epoxy.VoiceCallMessageModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "VoiceCallMessageModel.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public final VoiceCallMessageModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; otherwise the body runs straight through in one
        // pass.
        ResultKt.throwOnFailure(obj);
        View v = view;
        MessageAvatar view2 = (MessageAvatar) v;
        // The callback is read when the coroutine runs, not at tap time, so one swapped in between
        // is what gets called; null makes the tap a no-op.
        Function1<? super View, Unit> clickAction = model.clickAction;
        if (clickAction != null) {
            clickAction.invoke(view2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AvatarClickCoroutine) (Object) create((CoroutineScope) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public AvatarClickCoroutine(View view, Continuation completion, VoiceCallMessageModel model) {
        // Arity 2 matches the Function2 (scope, continuation) shape that invoke expects.
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AvatarClickCoroutine(view, completion, model);
    }
}
