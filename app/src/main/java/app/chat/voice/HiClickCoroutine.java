/*
 * Coroutine launched by HiMessageModelBase when the sender avatar of a greeting row is tapped; it
 * hands the avatar view to the model's clickAction when that is not null. create copies the view
 * and model into a new instance bound to the given completion, which is how launch gets the
 * instance it runs. invoke goes through create before calling invokeSuspend. The body runs to
 * completion without suspending.
 */
package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Runs the model's avatar click action for a tap on the sender avatar. */
@DebugMetadata(
        c = "pub.fury.im.scaffold.message.epoxy.HiMessageModel$bind$$inlined$OnClick$default$1$1",
        f = "HiMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HiClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final HiMessageModelBase model;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MessageAvatar avatar = (MessageAvatar)this.view;
        // Read when the coroutine runs on the main thread; a null action makes the tap a no-op.
        Function1 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.invoke(avatar);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HiClickCoroutine)(Object)
                this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        HiClickCoroutine coroutine = new HiClickCoroutine(
                this.view, completion, model);
        return (Continuation)coroutine;
    }

    public HiClickCoroutine(View view, Continuation completion, HiMessageModelBase model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
