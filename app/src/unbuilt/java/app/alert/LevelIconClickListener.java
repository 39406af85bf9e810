package app.alert;

import android.view.View;
import android.widget.ImageView;

/**
 * Close-icon handler for LevelNotEnoughModal. Each accepted click launches a coroutine that calls
 * d() on the modal.
 */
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
        bb.a_2.j(qb.c_2.b(), null, new LevelIconClickCoroutine(secondaryView, null, modal), 3);

        // The icon unlocks on a timer, not when the coroutine ends.
        target.postDelayed(new LevelIconReenable(target), 500);
    }
}
