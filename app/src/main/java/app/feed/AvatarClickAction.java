/*
 * The coroutine body behind an avatar tap, started by AvatarClickListener. When it runs, it calls
 * the model's onAvatarClick only if the model's avatarClickable is true and the callback is set.
 * It then finishes with Unit. Each launch gets a fresh instance from create, which carries the
 * same view and model.
 */
package app.feed;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$$inlined$OnClick$default$1$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the value it resumed with is a failure. The body has no suspension
        // points, so it runs once from start to end.
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold for anything to happen. A false flag or a null callback makes
        // the tap a no-op.
        if (model.avatarClickable) {
            Function0<Unit> function0 = model.onAvatarClick;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AvatarClickAction(View view, Continuation continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored. The new instance keeps this view and model and binds to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new AvatarClickAction(view, continuation, model);
    }
}
