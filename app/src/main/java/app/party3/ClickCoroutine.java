/*
 * Coroutine body that a list row's click listener launches. When run, it calls the row model's
 * click action if one is set, then finishes with Unit. The coroutine library calls create to copy
 * the captured view and model into a fresh instance bound to a continuation. invoke then runs that
 * copy straight through invokeSuspend, which never suspends.
 */
package app.party3;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.party.rank.RichUserEpoxyModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "RichListPage.kt", l = {}, m = "invokeSuspend")
public final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final RichUserModel model;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume result. On the normal start the result is Unit,
        // so this passes.
        ResultKt.throwOnFailure(result);
        // The click action is read when the coroutine runs, not when the click happened, so a
        // model whose action is null by then runs nothing.
        Function0<Unit> clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ClickCoroutine(View view, Continuation continuation, RichUserModel richUserModel) {
        super(2, continuation);
        this.view = view;
        this.model = richUserModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickCoroutine(this.view, continuation, this.model);
    }
}
