/*
 * Coroutine body that runs a model's item click once: it calls the AccountStatusModel's
 * onItemClick with the stored view, if an action is set. ClickDebounceListener launches a new one
 * for each tap.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "cn.jalvatra.android.features.session.msg.ttui.TTUISwitchWXResp$bindData$$inlined$OnClick$default$1$1",
        f = "TTUISwitchWXResp.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClickDebounceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // With no action set, the tap does nothing but return Unit.
        if (model.onItemClick != null) {
            model.onItemClick.invoke(view);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance that holds the same view and model and is bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new ClickDebounceCoroutine(this.view, completion, this.model);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ignores p1 and runs the new copy at once, passing Unit as the result.
        return ((ClickDebounceCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClickDebounceCoroutine(View view, Continuation completion, AccountStatusModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    public final View view;

    public final AccountStatusModel model;
}
