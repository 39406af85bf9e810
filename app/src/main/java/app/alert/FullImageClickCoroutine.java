/*
 * Coroutine body for a tap on the full image: it publishes the modal's "path" argument as the
 * result, which is "" when no path was passed. FullImageClickListener launches it, and it never
 * suspends, so one invokeSuspend call runs it to the end.
 */
package app.alert;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.alert.FullImageAlertModal$onViewCreated$$inlined$OnClick$default$1$1", f = "FullImageAlertModal.kt", l = {}, m = "invokeSuspend")
public final class FullImageClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View secondaryView;
    public final FullImageAlertModal modal;

    public FullImageClickCoroutine(View secondaryView, Continuation continuation, FullImageAlertModal modal) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed start result, so no path is published in that case.
        ResultKt.throwOnFailure(obj);
        ImageView v = (ImageView) secondaryView;
        modal.publishResult((String) modal.path.getValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // launch runs this copy, bound to the real completion. The listener's instance with a null
        // continuation only serves as a template.
        return (Continuation<Unit>) (Continuation) new FullImageClickCoroutine(secondaryView, continuation, modal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FullImageClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
