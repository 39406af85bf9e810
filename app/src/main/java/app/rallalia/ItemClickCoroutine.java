/*
 * Coroutine body launched for a tap on a whole row of the online-user list. When it runs, it
 * passes the position captured at bind time to the adapter's onItemClick callback, if one is set,
 * and ends without suspending. ItemClickListener builds it with a null continuation and launches
 * it. The create method copies the captured view, adapter and position into a fresh instance for
 * each run, and invoke runs that copy at once.
 */
package app.rallalia;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.rallaLia.OnlineGroupAdapter$onBindViewHolder$lambda$4$$inlined$OnClick$default$2$1", f = "OnlineGroupEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class ItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View targetView;

    public final OnlineGroupAdapter adapter;

    public final int position;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback is read when the body runs, not when the row was bound, so a null handler
        // at tap time turns the tap into a no-op.
        Function1 onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            // This is the position given to the listener at bind time; it is not read again from
            // the holder.
            onItemClick.invoke(new Integer(this.position));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so the fresh copy finishes inside this call with Unit as its
        // result.
        return ((ItemClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ItemClickCoroutine(View targetView, Continuation continuation, OnlineGroupAdapter adapter, int position) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.targetView = targetView;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        OnlineGroupAdapter groupAdapter = this.adapter;
        int pos = this.position;
        return (Continuation<Unit>) (Continuation) new ItemClickCoroutine(this.targetView, continuation, groupAdapter, pos);
    }
}
