/*
 * Handles a tap on a voice message bubble as a one-step coroutine launched by VoiceMessageModel.
 * It fades out the holder's badge, then calls the model's no-argument onMessageClick. It captures
 * the holder along with the tapped view and model, so the badge it fades is whatever that holder
 * holds when the coroutine runs. create rebuilds all three captures around a new continuation, and
 * invoke runs that copy at once.
 */
package app.chat.voice;

import android.view.View;

import app.ui4.ViewAnimationsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pub.fury.im.widget.MessageVoiceText;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "pub.fury.im.scaffold.message.epoxy.VoiceMessageModel$bind$lambda$5$lambda$4$$inlined$OnClick$default$1$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
public final class VoiceMessageClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VoiceMessageModel.VoiceMessageHolder holder;
    public final VoiceMessageModel model;

    public VoiceMessageClickCoroutine(View view, Continuation completion, VoiceMessageModel.VoiceMessageHolder holder,
                                      VoiceMessageModel model) {
        // Arity 2 matches the Function2 (scope, continuation) shape used by invoke.
        super(2, completion);
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MessageVoiceText it = (MessageVoiceText) this.view;
        View badge = this.holder.badge;
        // A null badge means bindView never filled the holder; the code then throws naming the
        // field, and the callback is not called.
        if (badge != null) {
            // The fade is requested before the callback, so even with a null onMessageClick the
            // tap still fades the badge.
            ViewAnimationsKt.fadeOutDefault(badge);
            Function0<Unit> onMessageClick = this.model.onMessageClick;
            if (onMessageClick != null) {
                onMessageClick.invoke();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("badge");
        throw null;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((VoiceMessageClickCoroutine) (Object) create((CoroutineScope) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VoiceMessageClickCoroutine(view, completion, holder, model);
    }
}
