/*
 * Coroutine body run when an occupation type row is tapped. It reports the tapped model to the
 * adapter's onItemSelected callback, then marks only the tapped position as selected across the
 * adapter's items and redraws the list. OccupationClickListener creates it with the position
 * captured when the row was bound.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import cn.jalvatra.android.api.profile.OccupationTypeModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class OccupationClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View targetView;
    public final OccupationTypeAdapter adapter;
    public final OccupationTypeModel model;
    public final int position;

    public OccupationClickAction(View v, Continuation<Object> cont, OccupationTypeAdapter adapter, OccupationTypeModel type, int position) {
        super(2, cont);
        this.targetView = v;
        this.adapter = adapter;
        this.model = type;
        this.position = position;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View v = targetView;
        OccupationTypeAdapter a = adapter;
        OccupationTypeModel m = model;
        int idx = position;

        TextView textView = (TextView) v;
        Function1<? super OccupationTypeModel, Unit> callback = a.onItemSelected;
        // The callback is optional. OccupationPage sets it to fill the right-hand list, and if it
        // is unset only the highlight changes.
        if (callback != null) callback.invoke(m);

        // The index runs beside the iterator so each item can be compared with the tapped
        // position.
        int i = 0;
        for (Object obj2 : a.items) {
            int i2 = i + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negatives.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            OccupationTypeModel item = (OccupationTypeModel) obj2;
            // For example, with four items and position 2, item 2 becomes selected and items 0, 1
            // and 3 are cleared, even if one of them was selected before.
            item.selected = i == idx;
            i = i2;
        }
        // Rebinds every row so the background colours follow the new selection flags.
        a.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OccupationClickAction) create(obj, (Continuation<?>) ((Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new OccupationClickAction(targetView, (Continuation<Object>) continuation, adapter, model, position);
    }
}
