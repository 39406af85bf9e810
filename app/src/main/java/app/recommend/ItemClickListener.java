/*
 * Click listener for a whole row that debounces taps. Each click makes the target unclickable and
 * launches an ItemClickCoroutine on a new main-thread scope. It then posts a ClickableReenabler
 * 500 ms later, so repeat taps inside that window are not delivered.
 */
package app.recommend;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickListener implements View.OnClickListener {
    public final View boundView;
    public final UserItemModel model;
    public final View target;

    @Override
    public final void onClick(View view) {
        this.target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickCoroutine(this.boundView, null, this.model));
        this.target.postDelayed(new ClickableReenabler(this.target), 500L);
    }

    public ItemClickListener(View view, View view2, UserItemModel model) {
        this.target = view;
        this.boundView = view2;
        this.model = model;
    }
}
