/*
 * The coroutine body behind a tap on the "more" button, started by MoreClickListener. When it
 * runs, it passes the button to the model's onMoreClick if that callback is set. It then finishes
 * with Unit. Each launch gets a fresh instance from create, which carries the same view and model.
 */
package app.feed;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$$inlined$OnClick$default$3$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class MoreClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view must be a Button, or this cast throws ClassCastException. MoreClickListener
        // takes only Buttons, and bind passes the more button.
        Button button = (Button) view;
        // The callback is read at tap time. A null callback makes the tap a no-op.
        Function1 function1 = model.onMoreClick;
        if (function1 != null) {
            function1.invoke(button);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoreClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MoreClickAction(View view, Continuation continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored. The new instance keeps this view and model and binds to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new MoreClickAction(view, continuation, model);
    }
}
