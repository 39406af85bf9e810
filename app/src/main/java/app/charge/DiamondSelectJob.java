/*
 * Runs after a coin row tap. It marks the tapped position as the only selected item in the
 * adapter's shared list, clears every other item, and asks the adapter to rebind all rows so
 * colors and selected state follow. invoke and create each build a fresh instance that carries the
 * same row, adapter and position, then run the body.
 */
package app.charge;

import android.view.View;
import android.widget.LinearLayout;

import app.pay.coins.CoinsCommodity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.payment.DiamondsAdapter$onBindViewHolder$lambda$5$$inlined$OnClick$default$1$1", f = "DiamondsAdapter.kt", l = {}, m = "invokeSuspend")
public final class DiamondSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View rowView;
    public final DiamondsAdapter adapter;
    public final int position;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) rowView;
        DiamondsAdapter adapter = this.adapter;
        adapter.getClass();
        int i = position;
        // A negative position is clamped to 0, so the first item becomes selected. A position at
        // or past the list size matches no index and leaves nothing selected.
        if (i < 0) {
            i = 0;
        }
        Iterator<CoinsCommodity> it = adapter.items.iterator();
        int index = 0;
        // Example: position 2 over four items leaves the selected flags as false, false, true,
        // false.
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards the running index against int overflow, throwing before any further item is
            // changed.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((CoinsCommodity) next).selected = (i == index ? 1 : 0) != 0;
            index = nextIndex;
        }
        // A full rebind is needed because the previously selected row, wherever it is in the list,
        // must be redrawn as unselected.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiamondSelectJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DiamondSelectJob(View rowView, Continuation<?> continuation, DiamondsAdapter adapter, int position) {
        super(2, (Continuation) continuation);
        this.rowView = rowView;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DiamondsAdapter adapter = this.adapter;
        int position = this.position;
        return (Continuation<Unit>) (Continuation) new DiamondSelectJob(rowView, continuation, adapter, position);
    }
}
