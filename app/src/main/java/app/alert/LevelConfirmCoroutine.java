/*
 * Coroutine body for LevelNotEnoughModal's confirm button: it hands Boolean true to the modal's
 * publishResult. LevelConfirmClickListener launches it on the main thread, and it never suspends,
 * so one invokeSuspend call runs it to the end.
 */
package app.alert;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.alert.LevelNotEnoughModal$onViewCreated$$inlined$OnClick$default$2$1", f = "LevelNotEnoughModal.kt", l = {}, m = "invokeSuspend")
public final class LevelConfirmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View secondaryView;
    public final LevelNotEnoughModal modal;

    public LevelConfirmCoroutine(View secondaryView, Continuation continuation, LevelNotEnoughModal modal) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the coroutine was started with a failed Result, so true is
        // published only after a normal start.
        ResultKt.throwOnFailure(obj);
        MaterialButton v = (MaterialButton) secondaryView;
        Boolean data = true;
        int i = LevelNotEnoughModal.NONE;
        modal.publishResult(data);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // launch runs this copy, which keeps the view and modal and is bound to the real
        // completion. The listener's instance with a null continuation only serves as a template.
        return (Continuation<Unit>) (Continuation) new LevelConfirmCoroutine(secondaryView, continuation, modal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LevelConfirmCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
