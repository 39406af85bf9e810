/*
 * Click listener for an occupation type row. It disables the row, launches OccupationClickAction
 * on a main-thread scope with the row's adapter, model and position, and re-enables the row after
 * 500 ms.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import cn.jalvatra.android.api.profile.OccupationTypeModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OccupationClickListener implements View.OnClickListener {
    public final View clickableView;
    public final View labelView;
    public final OccupationTypeAdapter adapter;
    public final OccupationTypeModel model;
    public final int position;

    public OccupationClickListener(TextView tv, TextView view, OccupationTypeAdapter adapter, OccupationTypeModel type, int position) {
        this.clickableView = tv;
        this.labelView = view;
        this.adapter = adapter;
        this.model = type;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Blocks repeat taps so a quick double tap starts only one selection.
        clickableView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // labelView, not clickableView, becomes the action's target. The adapter passes the same
        // TextView for both.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OccupationClickAction(labelView, null, adapter, model, position));
        // Posted on the view, so it is re-enabled on the UI thread half a second later.
        clickableView.postDelayed(() -> clickableView.setClickable(true), 500L);
    }
}
