/*
 * Click listener for a row's action button that debounces taps. Each click makes the target view
 * unclickable and launches an ActionClickCoroutine on a new main-thread scope. It then posts an
 * ActionClickReenabler that makes the view clickable again 500 ms later, so taps inside that
 * window are not delivered.
 */
package app.recommend;

import android.view.View;
import android.widget.ImageButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    public final View boundView;
    public final UserItemModel model;
    public final View target;

    @Override
    public final void onClick(View view) {
        this.target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionClickCoroutine(this.boundView, null, this.model));
        this.target.postDelayed(new ActionClickReenabler(this.target), 500L);
    }

    /**
     * UserItemModel passes the same ImageButton as both the target and the bound view.
     */
    public ActionClickListener(ImageButton button, ImageButton button2, UserItemModel model) {
        this.target = button;
        this.boundView = button2;
        this.model = model;
    }
}
