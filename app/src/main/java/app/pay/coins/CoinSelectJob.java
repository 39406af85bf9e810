/*
 * Runs the selection change for the coin list as a coroutine body. It sets the selected flag on
 * every item of the adapter so that only the tapped position is true, then asks the adapter to
 * rebind all rows. create builds a copy bound to a continuation, and invoke runs that copy at
 * once. The body has no suspension point, so it finishes in one step.
 */
package app.pay.coins;

import kotlin.jvm.functions.Function2;

import android.view.View;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.coins.CoinCommodityRectAdapter$onBindViewHolder$lambda$4$$inlined$OnClick$default$1$1", f = "CoinsPage.kt", l = {}, m = "invokeSuspend")
public final class CoinSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View containerView;
    public final CoinsAdapter adapter;
    public final CoinsCommodity commodity;
    public final int position;

    public CoinSelectJob(View containerView, Continuation continuation, CoinsAdapter adapter, CoinsCommodity commodity, int position) {
        super(2, continuation);
        this.containerView = containerView;
        this.adapter = adapter;
        this.commodity = commodity;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoinSelectJob(containerView, continuation, adapter, commodity, position);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoinSelectJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of running the selection.
        ResultKt.throwOnFailure(result);
        CoinsAdapter coinsAdapter = adapter;
        coinsAdapter.getClass();
        coinsAdapter.getClass();
        int i = position;
        // A negative position is clamped to 0, so the first item becomes selected. A position at
        // or past the list size leaves every item unselected.
        if (i < 0) {
            i = 0;
        }
        // Mark only the clicked item as selected
        Iterator<CoinsCommodity> it = coinsAdapter.items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards against the counter wrapping past the int range.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((CoinsCommodity) next).selected = i == index;
            index = nextIndex;
        }
        coinsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
