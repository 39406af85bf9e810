/*
 * Runs the bottom-button action of CommonAlertDialog as a one-shot coroutine body.
 * ButtonClickListener launches it, and it hands Boolean true to the dialog's publishResult. It has
 * no suspension point, so one invokeSuspend call runs it to the end.
 */
package app.alert;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import android.widget.Button;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.alert.CommonAlertDialog$initView$lambda$2$$inlined$OnClick$default$1$1", f = "CommonAlertDialog.kt", l = {}, m = "invokeSuspend")
public final class ButtonClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View secondaryView;
    public final CommonAlertDialog dialog;

    public ButtonClickCoroutine(View secondaryView, Continuation continuation, CommonAlertDialog dialog) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the coroutine was started with a failed Result, so nothing
        // is published in that case.
        ResultKt.throwOnFailure(obj);
        Button v = (Button) secondaryView;
        Boolean data = true;
        int i = CommonAlertDialog.NONE;
        dialog.publishResult(data);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // launch runs the copy made here, which carries the same view and dialog and is bound to
        // the real completion. The listener's instance with a null continuation serves only as a
        // template.
        return (Continuation<Unit>) (Continuation) new ButtonClickCoroutine(secondaryView, continuation, dialog);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ButtonClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
