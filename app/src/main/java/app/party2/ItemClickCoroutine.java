/*
 * Coroutine body for a whole-row click: it rethrows a failed result, then runs the callback it
 * captured at construction.
 */
package app.party2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberEpoxyModel$bind$lambda$6$$inlined$OnClick$default$1$1", f = "PartyMemberListController.kt", l = {}, m = "invokeSuspend")
public final class ItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    // Invoked with no null check; bind only builds the row listener when onItemClick is non-null,
    // so the shown code never passes null here.
    public final Function0 callback;

    public ItemClickCoroutine(View view, Continuation continuation, Function0 function0) {
        super(2, continuation);
        this.view = view;
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the view and callback into a new instance bound to the given continuation; the
        // scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new ItemClickCoroutine(view, continuation, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the coroutine was resumed with a failure, before any callback
        // runs.
        ResultKt.throwOnFailure(obj);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
