/*
 * Runs a feed row's avatar tap as a one-shot coroutine. ContentClickListener launches it on a
 * main-thread scope, and its body calls the model's onContentClick callback if one is set. Each
 * launch goes through create, which makes a fresh instance that holds the same view and model and
 * is bound to the new continuation.
 */
package app.feed2;

import android.view.View;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.feed.FeedEpoxyModel$bind$lambda$6$$inlined$OnClick$default$1$1", f = "FeedEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class ContentClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final FeedEpoxyModel model;

    public ContentClickCoroutine(View imageView, Continuation continuation, FeedEpoxyModel feedEpoxyModel) {
        super(2, continuation);
        this.view = imageView;
        this.model = feedEpoxyModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContentClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once. The body has no suspension point, so
        // it finishes inside this call and Unit is returned.
        ContentClickCoroutine contentClickCoroutine = (ContentClickCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contentClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in is a failure result; a normal start passes Unit and
        // falls through.
        ResultKt.throwOnFailure(obj);
        ImageView imageView = (ImageView) this.view;
        // The callback is read when the coroutine runs, not when the tap happened; if it is null,
        // the tap does nothing.
        Function0 function0 = this.model.onContentClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
