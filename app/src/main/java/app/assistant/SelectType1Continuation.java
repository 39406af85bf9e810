/*
 * Coroutine body, launched by SelectType1Listener, that publishes 1 as the dialog's result.
 * UploadMsgTypeSelectionDialog attaches that listener to its record-voice container. invoke makes
 * a new instance via create and runs invokeSuspend directly. There is no suspension point, so the
 * whole body completes in that call.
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

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.UploadMsgTypeSelectionDialog$onViewCreated$$inlined$OnClick$default$3$1", f = "UploadMsgTypeSelectionDialog.kt", l = {}, m = "invokeSuspend")
public final class SelectType1Continuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_findView;
    public final UploadMsgTypeSelectionDialog this$0;

    public SelectType1Continuation(View view, Continuation p2, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        super(2, p2);
        this.$this_findView = view;
        this.this$0 = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> p) {
        // A fresh instance per start keeps each continuation separate while carrying the same view
        // and dialog.
        return (Continuation<Unit>) (Continuation) new SelectType1Continuation(this.$this_findView, p, this.this$0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, before any value is published.
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) this.$this_findView;
        // 1 is the code for the record-voice row; the other rows publish 2, 3 or null.
        this.this$0.publishResult(new Integer(1));
        return Unit.INSTANCE;
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectType1Continuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
