/*
 * Runs a long press on a feed row as a one-shot coroutine. LongClickListener launches it on the
 * main dispatcher, and the body passes the pressed view to the model's onLongClick callback.
 * create gives each launch a fresh copy that holds the same view and model.
 */
package app.feed2;

import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.feed.FeedEpoxyModel$bind$lambda$6$$inlined$OnLongClick$1$1", f = "FeedEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class LongClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final FeedEpoxyModel model;

    public LongClickCoroutine(View view, Continuation continuation, FeedEpoxyModel feedEpoxyModel) {
        super(2, continuation);
        this.view = view;
        this.model = feedEpoxyModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LongClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy's body directly; with no suspension point, it ends before Unit is
        // returned.
        LongClickCoroutine longClickCoroutine = (LongClickCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        longClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View view = this.view;
        // Read at run time. A null callback makes the long press do nothing, but the press is
        // still consumed.
        Function1 function1 = this.model.onLongClick;
        if (function1 != null) {
            function1.invoke(view);
        }
        return Unit.INSTANCE;
    }
}
