/*
 * Debounces taps on a property row. A tap makes the clicked view unclickable and launches a
 * PropertyClickTask that runs the model's onClick callback. ReenablePropertyClickTask makes the
 * view clickable again 500 ms later.
 */
package app.profile.ui;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PropertyClickListener implements View.OnClickListener {
    public final View clickTarget;
    public final PropertyItemEpoxyModel model;
    public final View contentView;

    @Override
    public final void onClick(View view) {
        View view2 = this.clickTarget;
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PropertyClickTask(this.contentView, null, this.model));
        view2.postDelayed(new ReenablePropertyClickTask(view2), 500L);
    }

    /**
     * PropertyItemEpoxyModel.bind passes the same container view as both clickTarget and
     * contentView.
     */
    public PropertyClickListener(View view, View view2, PropertyItemEpoxyModel eidt) {
        this.clickTarget = view;
        this.contentView = view2;
        this.model = eidt;
    }
}
