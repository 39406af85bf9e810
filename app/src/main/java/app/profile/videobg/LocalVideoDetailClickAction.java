/*
 * Coroutine body launched by LocalVideoClickListener2 when a video row is tapped. It calls the row
 * model's onDetailClick callback if one is set. invoke makes a fresh copy through create and runs
 * it at once. With no suspension point, the whole call finishes within that single step.
 */
package app.profile.videobg;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.videobg.LocalVideoModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "LocalVideoController.kt", l = {}, m = "invokeSuspend")
public final class LocalVideoDetailClickAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;

    public final LocalVideoModel model;


    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The callback is read at run time, so a model without one turns the tap into a no-op
        // beyond the 500 ms throttle.
        Function0<Unit> onDetailClick = this.model.onDetailClick;
        if (onDetailClick != null) {
            onDetailClick.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) { return new LocalVideoDetailClickAction(this.view, continuation, this.model); }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalVideoDetailClickAction) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LocalVideoDetailClickAction(View view, Continuation continuation, LocalVideoModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }
}
