/*
 * Carries a location message's avatar tap to the model's click handler as a coroutine body that
 * never suspends. LocationAvatarClickListener launches one instance per tap. Launching calls
 * create for a fresh copy that holds the same avatar view and model, then invokeSuspend, which
 * completes on its first call and returns Unit.
 */
package app.chat.voice;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pub.fury.im.widget.MessageAvatar;

@DebugMetadata(
    c = "pub.fury.im.scaffold.message.epoxy.LocationMessageModel$bind$$inlined$OnClick$default$1$1",
    f = "LocationMessageModel.kt",
    l = {},
    m = "invokeSuspend")
public final class LocationAvatarClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View avatarView;
    public final LocationMessageModelBase model;

    @Override
    public final Object invokeSuspend(Object data) {
        // The stored view must be a MessageAvatar; the listener passes the holder's senderAvatar
        // field, which is typed as one.
        MessageAvatar avatar = (MessageAvatar) avatarView;
        // clickAction is read when the body runs after main-thread dispatch, not at bind time; if
        // it is null, the tap does nothing.
        Function1 function1 = model.clickAction;
        if (function1 != null) {
            function1.invoke(avatar);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LocationAvatarClickContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public LocationAvatarClickContinuation(
        View $avatarView,
        Continuation continuation, LocationMessageModelBase model) {
        super(2, continuation);
        this.avatarView = $avatarView;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped; the copy keeps only the avatar view, the model and the
        // new completion.
        Continuation continuation2 = new LocationAvatarClickContinuation(this.avatarView, continuation, this.model);
        return (Continuation<Unit>) continuation2;
    }
}
