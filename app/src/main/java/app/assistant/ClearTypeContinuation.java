/*
 * Coroutine body, launched by ClearTypeListener, that reports the clear choice of
 * UploadMsgTypeSelectionDialog by publishing null. invoke builds a fresh instance through create
 * with the given continuation and runs invokeSuspend once. The body has no suspension point, so it
 * finishes in that single call.
 */
package app.assistant;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.UploadMsgTypeSelectionDialog$onViewCreated$$inlined$OnClick$default$4$1", f = "UploadMsgTypeSelectionDialog.kt", l = {}, m = "invokeSuspend")
public final class ClearTypeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_findView;
    public final UploadMsgTypeSelectionDialog this$0;

    public ClearTypeContinuation(View view, Continuation p2, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        super(2, p2);
        this.$this_findView = view;
        this.this$0 = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> p) {
        // Each start needs its own instance bound to the new continuation; the captured view and
        // dialog carry over unchanged.
        return (Continuation<Unit>) (Continuation) new ClearTypeContinuation(this.$this_findView, p, this.this$0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so publishResult is then never
        // reached.
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) this.$this_findView;
        this.this$0.publishResult(null);
        return Unit.INSTANCE;
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTypeContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
