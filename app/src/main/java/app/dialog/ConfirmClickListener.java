/*
 * Click handler for a confirm dialog button that debounces taps: it makes firstButton unclickable,
 * launches ConfirmClickCoroutine on a main-thread scope to publish the result, and posts
 * ConfirmClickReset to re-enable the button after 500 ms.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;
    public final View firstButton;
    public final View secondButton;

    @Override
    public final void onClick(View view) {
        firstButton.setClickable(false);
        // secondButton, not the clicked view, is the view handed to the coroutine.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmClickCoroutine(secondButton, null, dialog));
        firstButton.postDelayed(new ConfirmClickReset(firstButton), 500L);
    }

    public ConfirmClickListener(Button button, Button view, ConfirmDialog confirmDialog) {
        this.firstButton = button;
        this.secondButton = view;
        this.dialog = confirmDialog;
    }

}
