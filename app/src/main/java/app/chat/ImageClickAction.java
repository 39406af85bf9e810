/*
 * Coroutine body for a tap on OpenNoticeDialog's close image. ImageClickListener launches a fresh
 * instance on the main scope, and it publishes null as the dialog's result, where the confirm
 * button publishes Boolean.TRUE. It never suspends, so it finishes in one pass.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.OpenNoticeDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "OpenNoticeDialog.kt", l = {}, m = "invokeSuspend")
public final class ImageClickAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OpenNoticeDialog this$0;
    public final View this_OnClick$inlined;

    public ImageClickAction(View view, Continuation continuation, OpenNoticeDialog openNoticeDialog) {
        super(2, continuation);
        this.this_OnClick$inlined = view;
        this.this$0 = openNoticeDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Binds a new copy to the supplied continuation, carrying over the view and dialog.
        return (Continuation<Unit>) (Continuation) new ImageClickAction(this.this_OnClick$inlined, continuation, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Direct calls go through create, so each run gets its own continuation, and start with
        // Unit as the initial result.
        return ((ImageClickAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast holds because ImageClickListener's constructor accepts only ImageView
        // arguments.
        ImageView imageView = (ImageView) this.this_OnClick$inlined;
        this.this$0.publishResult(null);
        return Unit.INSTANCE;
    }
}
