/*
 * Coroutine body run after a click on the cancelTop view: it hands the boxed value 2 to the
 * dialog's publishResult. As a SuspendLambda, launch calls create to get a fresh instance bound to
 * its completion and then runs invokeSuspend on it. invoke does the same for a direct call with a
 * scope and a continuation. The body has no suspension point, so it finishes in one pass.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.ChatActionDialog$onViewCreated$$inlined$OnClick$default$3$1", f = "ChatActionDialog.kt", l = {}, m = "invokeSuspend")
public final class CancelTopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final ChatActionDialog dialog;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure carried in the resumption value before any work is done.
        ResultKt.throwOnFailure($result);
        TextView it = (TextView) this.view;
        this.dialog.publishResult(new Integer(2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CancelTopCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CancelTopCoroutine(this.view, completion, this.dialog);
    }

    public CancelTopCoroutine(View view, Continuation $completion, ChatActionDialog $receiver) {
        // The arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, $completion);
        this.view = view;
        this.dialog = $receiver;
    }

}
