/*
 * Coroutine body that SayHiClickListener launches; when run, it passes null to the dialog's
 * publishResult, unlike the TRUE and FALSE the two buttons send. It never suspends. invoke builds
 * a fresh copy through create and runs invokeSuspend on it at once.
 */
package app.raltetor;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import utils.CoroutineUtils;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.raltetor.EditSayHiAlertDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "EditSayHiAlertDialog.kt", l = {}, m = "invokeSuspend")
public final class SayHiClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final EditSayHiAlertDialog dialog;

    // Arity 2 matches Function2 (scope plus continuation). The continuation is null when the
    // listener builds it, and is the completion when create builds it.
    public SayHiClickCoroutine(View view, Continuation continuation, EditSayHiAlertDialog dialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the view, the dialog and the new completion carry
        // over to the copy.
        SayHiClickCoroutine funcBody = new SayHiClickCoroutine(this.view, completion, dialog);
        return (Continuation<Unit>) (Continuation) funcBody;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SayHiClickCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // The resume value goes to CoroutineUtils.throwOnFailure before the dialog is touched.
        CoroutineUtils.throwOnFailure(param);
        this.dialog.publishResult(null);
        return Unit.INSTANCE;
    }

}
