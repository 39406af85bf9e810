/*
 * Carries a ranked-list row click from CharmUserClickListener into a coroutine. When it runs, it
 * invokes the row model's onClickAction if one is set. It never suspends, so invokeSuspend does
 * all its work on the first resume. create copies the view and model into a fresh instance bound
 * to the given continuation, and invoke chains create and invokeSuspend.
 */
package app.party3;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.party.rank.CharmUserEpoxyModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "CharmListPage.kt", l = {}, m = "invokeSuspend")
public final class CharmUserClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View itemView;
    public final CharmUserModelBase model;

    public CharmUserClickCoroutine(View view, Continuation completion, CharmUserModelBase model) {
        // The arity of 2 matches Function2. The listener passes a null completion, and create
        // supplies the real one.
        super(2, completion);
        this.itemView = view;
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The action is read when the coroutine runs, not when the tap happened. A model whose
        // onClickAction is null at that moment does nothing.
        Function0<Unit> clickAction = model.onClickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CharmUserClickCoroutine(itemView, completion, model);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs create with the given scope and continuation, then invokeSuspend with Unit.
        return ((CharmUserClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
