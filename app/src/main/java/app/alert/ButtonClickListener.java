/*
 * Click listener for CommonAlertDialog's bottom button: it makes the button unclickable, launches
 * ButtonClickCoroutine on a new MainScope and posts ButtonClickReenable to make the button
 * clickable again.
 */
package app.alert;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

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
        // With DEFAULT start on MainScope's main dispatcher, the body runs on a later main-thread
        // turn after onClick returns. The 500 ms delay counts from the click, not from the end of
        // the coroutine.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ButtonClickCoroutine(secondaryView, null, dialog));

        target.postDelayed(new ButtonClickReenable(target), 500);
    }
}
