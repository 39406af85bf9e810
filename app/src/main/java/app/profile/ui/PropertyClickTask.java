/*
 * Coroutine body that hands a property row tap to the model's onClick callback on the main thread.
 * It keeps the tapped view and the model. For each launch, create copies both into a fresh
 * instance, and invoke runs that instance's body at once, since nothing in it suspends.
 */
package app.profile.ui;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

/* compiled from: EditOnePropertyPage.kt */
@DebugMetadata(c = "cn.jalvatra.android.features.profile.PropertyItemEpoxyModel$bind$lambda$1$$inlined$OnClick$default$1$1", f = "EditOnePropertyPage.kt", l = {}, m = "invokeSuspend")
public final class PropertyClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final PropertyItemEpoxyModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // onClick is read when the task runs, not when the row was bound, so the callback set at
        // that moment is the one called. A null callback makes the tap do nothing beyond the
        // debounce.
        Function0<Unit> function0 = this.model.onClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each launch gets its own instance from create, so no state carries over between taps.
        return ((PropertyClickTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PropertyClickTask(View view, Continuation continuation, PropertyItemEpoxyModel eidt) {
        super(2, continuation);
        this.view = view;
        this.model = eidt;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        PropertyClickTask onClickListener = new PropertyClickTask(this.view, continuation, this.model);
        return (Continuation<Unit>) (Continuation) onClickListener;
    }
}
