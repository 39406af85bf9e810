/*
 * The coroutine body behind a tap on the thumb-up button, started by ThumbUpClickListener. When it
 * runs, it passes the requested new like state to onThumbUpChanged if that callback is set. It
 * then finishes with Unit. Each launch gets a fresh instance from create.
 */
package app.feed;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$$inlined$OnClick$default$2$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class ThumbUpClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null callback makes the tap a no-op.
        Function1 function1 = model.onThumbUpChanged;
        if (function1 != null) {
            // The argument is the opposite of liked at tap time: true becomes false, and false
            // becomes true. The model's liked field is not changed here.
            function1.invoke(Boolean.valueOf(!model.liked));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbUpClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ThumbUpClickAction(View view, Continuation continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored. The new instance keeps this view and model and binds to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new ThumbUpClickAction(view, continuation, model);
    }
}
