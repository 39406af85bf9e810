/*
 * Click listener for LevelNotEnoughModal's close icon: it makes the icon unclickable, launches
 * LevelIconClickCoroutine on a new MainScope and posts LevelIconReenable to restore clickability.
 */
package app.alert;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public class LevelIconClickListener implements View.OnClickListener {
    public final View target;
    public final View secondaryView;
    public final LevelNotEnoughModal modal;

    public LevelIconClickListener(ImageView target, ImageView secondaryView, LevelNotEnoughModal modal) {
        this.target = target;
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public void onClick(View view) {
        // clicks stay disabled while the handler is launched and for 500 ms after
        target.setClickable(false);
        // The body runs on a later main-thread turn, after onClick returns. The 500 ms delay
        // counts from the click, not from the coroutine's end.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelIconClickCoroutine(secondaryView, null, modal));

        target.postDelayed(new LevelIconReenable(target), 500);
    }
}
