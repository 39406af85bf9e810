package app.alert;

import android.view.View;
import android.widget.Button;

/**
 * Bottom-button handler for CommonAlertDialog. Each accepted click launches a coroutine that
 * publishes true as the dialog result.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final View target;
    public final View secondaryView;
    public final CommonAlertDialog dialog;

    public ButtonClickListener(Button target, Button secondaryView, CommonAlertDialog dialog) {
        this.target = target;
        this.secondaryView = secondaryView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // clicks stay disabled while the handler is launched and for 500 ms after
        target.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ButtonClickCoroutine(secondaryView, null, dialog), 3);

        // The button unlocks on a timer, not when the coroutine ends.
        target.postDelayed(new ButtonClickReenable(target), 500);
    }
}
