/*
 * Coroutine body launched by ReplyContentClickListener when a reply image row's content is tapped.
 * It runs the model's onContentClick unless the model is marked auditing. create builds a fresh
 * copy bound to a completion, and invoke runs that copy.
 */
package app.assistant;

import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 可拷贝的协程体class
@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.ReplyImageItemModel$bind$lambda$4$$inlined$OnClick$default$2$1", f = "SayHiReplyEditPage.kt", l = {}, m = "invokeSuspend")
public final class ReplyContentClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View targetView;
    public final ReplyImageItemModel model;

    public ReplyContentClickCoroutine(View view, Continuation continuation, ReplyImageItemModel model) {
        super(2, continuation);
        this.targetView = view;
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure; the body has no suspension points, so it
        // runs straight through.
        ResultKt.throwOnFailure(object);
        ReplyImageItemModel model = this.model;
        // Checked when the coroutine runs, not at tap time, so a model flagged while the launch is
        // pending suppresses the callback.
        if (!model.auditing) {
            Function0<Unit> clickCallback = model.onContentClick;
            if (clickCallback != null) {
                clickCallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReplyContentClickCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReplyContentClickCoroutine(this.targetView, completion, this.model);
    }
}
