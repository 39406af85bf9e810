/*
 * Runs an ask-gift row's avatar click in a coroutine: the body reads the model's clickAction and,
 * when one is set, calls it with the tapped avatar. The click listener in AskGiftMessageModelBase
 * builds an instance with a null completion. launch makes the running copy through create, passing
 * the real completion, and invoke takes the same create-then-invokeSuspend path. The body has no
 * suspension point, so it finishes in one step.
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
        c = "pub.fury.im.scaffold.message.epoxy.AskGiftMessageModel$bind$lambda$3$$inlined$OnClick$default$1$1",
        f = "AskGiftMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AskGiftClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final AskGiftMessageModelBase model;


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any click work runs.
        ResultKt.throwOnFailure(result);
        MessageAvatar avatar = (MessageAvatar)this.view;
        // The action is read when the coroutine runs; if it is null the tap does nothing.
        Function1 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.invoke(avatar);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        AskGiftClickCoroutine coroutine = new AskGiftClickCoroutine(this.view, completion, model);
        return (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AskGiftClickCoroutine)(Object)
                this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public AskGiftClickCoroutine(View view, Continuation completion, AskGiftMessageModelBase model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
