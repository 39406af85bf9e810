/*
 * Coroutine body for a tap on a gift row's sender avatar: it calls the model's clickAction, if one
 * is set, with the avatar view. GiftMessageModelBase creates an instance with a null completion.
 * launch gets the instance it runs from create, which copies the view and model and attaches the
 * real completion, and invoke goes through create the same way. Nothing in the body suspends.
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
        c = "pub.fury.im.scaffold.message.epoxy.GiftMessageModel$bind$lambda$2$$inlined$OnClick$default$1$1",
        f = "GiftMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GiftClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final GiftMessageModelBase model;


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so clickAction is not called.
        ResultKt.throwOnFailure(result);
        MessageAvatar avatar = (MessageAvatar)this.view;
        Function1 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.invoke(avatar);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        GiftClickCoroutine coroutine = new GiftClickCoroutine(
                this.view, completion, this.model);
        return (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GiftClickCoroutine)(Object)

                this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GiftClickCoroutine(View view, Continuation completion, GiftMessageModelBase model) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
