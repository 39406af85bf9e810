/*
 * Coroutine body launched by DismissClickListener: it calls clearHistory on the dialog and
 * returns. launch calls create to get a fresh instance bound to the completion and then runs
 * invokeSuspend on it. invoke does the same for a direct call with a scope and a continuation.
 * There is no suspension point, so the body completes in one pass.
 */
package app.chat;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.ChatActionDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "ChatActionDialog.kt", l = {}, m = "invokeSuspend")
public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final ChatActionDialog dialog;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure carried in the resumption value before clearHistory is called.
        ResultKt.throwOnFailure($result);
        FrameLayout it = (FrameLayout) this.view;
        this.dialog.clearHistory();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DismissCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DismissCoroutine(this.view, completion, this.dialog);
    }

    public DismissCoroutine(View view, Continuation $completion, ChatActionDialog dialog) {
        super(2, $completion);
        this.view = view;
        this.dialog = dialog;
    }
}
