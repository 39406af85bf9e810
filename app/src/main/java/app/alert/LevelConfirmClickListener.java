/*
 * Click listener for LevelNotEnoughModal's confirm button: it makes the button unclickable,
 * launches LevelConfirmCoroutine on a new MainScope and posts LevelConfirmReenable to make it
 * clickable again.
 */
package app.alert;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public class LevelConfirmClickListener implements View.OnClickListener {
    public final View target;
    public final View secondaryView;
    public final LevelNotEnoughModal modal;

    public LevelConfirmClickListener(MaterialButton target, MaterialButton secondaryView, LevelNotEnoughModal modal) {
        this.target = target;
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public void onClick(View view) {
        // clicks stay disabled while the handler is launched and for 500 ms after
        target.setClickable(false);
        // With DEFAULT start on the main dispatcher, the body runs after onClick returns. The 500
        // ms delay is measured from the click, not from when the coroutine finishes.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelConfirmCoroutine(secondaryView, null, modal));

        target.postDelayed(new LevelConfirmReenable(target), 500);
    }
}
