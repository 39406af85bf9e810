/*
 * Coroutine body that ItemClickListener launches when a row is tapped; it runs the model's
 * onAvatarClick callback once and then finishes. create builds a fresh copy holding the same view
 * and model. invoke runs that copy's invokeSuspend at once, so the body never suspends.
 */
package minetia;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaWomanEpoxyModel$bind$lambda$3$$inlined$OnClick$default$1$1", f = "MineTiaWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class ItemClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;

    public final MineTiaWomanModel model;

    public ItemClickContinuation(View view, Continuation continuation, MineTiaWomanModel mineTiaWomanModel) {
        super(2, continuation);
        this.view = view;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, so the body only runs on a normal resume.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> function0 = this.model.onAvatarClick;
        // A model without an avatar callback turns the tap into a no-op. The listener has still
        // locked the view for 500 ms.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // launch calls this with its own completion, which replaces the null passed in by
        // ItemClickListener.
        return (Continuation<Unit>) (Continuation) new ItemClickContinuation(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Passes Unit as the resume value, which throwOnFailure accepts.
        return ((ItemClickContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
