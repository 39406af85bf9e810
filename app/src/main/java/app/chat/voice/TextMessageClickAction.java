/*
 * Coroutine body that hands a tapped text-message avatar to the model's clickAction callback.
 * TextAvatarClickListener launches it. create makes a fresh copy bound to the new continuation,
 * and invokeSuspend finishes in one step because it has no suspension points.
 */
package app.chat.voice;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import pub.fury.im.widget.MessageAvatar;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "pub.fury.im.scaffold.message.epoxy.TextMessageModel$bind$$inlined$OnClick$default$1$1", f = "TextMessageModel.kt", l = {}, m = "invokeSuspend")
public final class TextMessageClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final TextMessageModel model;

    public TextMessageClickAction(View view, Continuation continuation, TextMessageModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object completion, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TextMessageClickAction(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextMessageClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast requires the stored view to be a MessageAvatar, which holds for the listener
        // that builds this action.
        MessageAvatar messageAvatar = (MessageAvatar) this.view;
        // Read when the coroutine runs, not at click time, so it sees the model's current
        // callback; null skips the call.
        Function1<? super View, Unit> function1 = this.model.clickAction;
        if (function1 != null) {
            function1.invoke(messageAvatar);
        }
        return Unit.INSTANCE;
    }
}
