/*
 * Runs a like-area tap as a one-shot coroutine. LikeClickListener launches it on a main-thread
 * scope, and the body calls onLikeClick with the state the tap asks for. create gives each launch
 * a fresh copy that holds the same view and model.
 */
package app.feed2;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.feed.FeedEpoxyModel$bind$lambda$6$$inlined$OnClick$default$2$1", f = "FeedEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class LikeClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final FeedEpoxyModel model;

    public LikeClickCoroutine(View linearLayout, Continuation continuation, FeedEpoxyModel feedEpoxyModel) {
        super(2, continuation);
        this.view = linearLayout;
        this.model = feedEpoxyModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LikeClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the copy and runs its body at once; nothing in the body suspends, so it ends
        // before Unit is returned.
        LikeClickCoroutine likeClickCoroutine = (LikeClickCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        likeClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) this.view;
        FeedEpoxyModel feedEpoxyModel = this.model;
        Function1 function1 = feedEpoxyModel.onLikeClick;
        if (function1 != null) {
            // Passes the opposite of liked: a liked post sends false and an unliked one sends
            // true. liked itself is not changed here, so the heart changes only when a model with
            // the new value is bound.
            function1.invoke(Boolean.valueOf(!feedEpoxyModel.liked));
        }
        return Unit.INSTANCE;
    }
}
