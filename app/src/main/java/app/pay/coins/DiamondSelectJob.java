/*
 * Coroutine body for a diamond tile tap. It sets every item's selected flag in
 * DiamondsSquareAdapter so only the tapped position is true, then calls notifyDataSetChanged so
 * the grid rebinds checks and backgrounds. create copies the captured view, adapter and position
 * into an instance tied to the given continuation, and invoke runs it immediately. With no
 * suspension point, the body completes in a single pass.
 */
package app.pay.coins;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.coins.DiamondsSquareAdapter$onBindViewHolder$lambda$5$$inlined$OnClick$default$1$1", f = "CoinsModal.kt", l = {}, m = "invokeSuspend")
public final class DiamondSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View selectLayout;
    public final DiamondsSquareAdapter adapter;
    public final int position;

    public DiamondSelectJob(View selectLayout, Continuation continuation, DiamondsSquareAdapter diamondsSquareAdapter, int i) {
        super(2, continuation);
        this.selectLayout = selectLayout;
        this.adapter = diamondsSquareAdapter;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DiamondsSquareAdapter squareAdapter = adapter;
        return (Continuation<Unit>) (Continuation) new DiamondSelectJob(selectLayout, continuation, squareAdapter, position);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DiamondSelectJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The stored view must be a LinearLayout, or this cast throws before any flag changes.
        LinearLayout linearLayout = (LinearLayout) selectLayout;
        DiamondsSquareAdapter squareAdapter = adapter;
        squareAdapter.getClass();
        int i = position;
        // Negative positions clamp to 0, which selects the first item. A position beyond the list
        // leaves none selected.
        if (i < 0) {
            i = 0;
        }
        // Mark only the clicked item as selected
        Iterator<CoinsCommodity> it = squareAdapter.items.iterator();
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
        squareAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
