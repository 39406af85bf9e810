/*
 * Click handler for the dialog's close button. On each tap it makes the button unclickable and
 * launches CancelClickCoroutine in a new main scope to publish the cancel result. It then posts
 * EnableClickRunnable, which restores clickability 500 ms later, so rapid double taps publish only
 * once.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CancelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        View strongRefButton = button;
        // Ignore further taps until the button is re-enabled 500 ms later
        strongRefButton.setClickable(false);

        // A new MainScope is created per tap, and with default start the body is dispatched to the
        // main thread, so it runs after onClick returns rather than inside it.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelClickCoroutine(buttonCopy, null, dialog));

        // Uses the same view for re-enabling that was disabled above, keeping the two steps
        // paired.
        strongRefButton.postDelayed(new EnableClickRunnable(strongRefButton), 500);
    }

    public final View button;

    /**
     * View handed to the coroutine; ConfirmDialogBase passes the same button as button.
     */
    public final View buttonCopy;

    public final ConfirmDialog dialog;

    public CancelClickListener(Button button, Button buttonCopy, ConfirmDialog dialog) {
        this.button = button;
        this.buttonCopy = buttonCopy;
        this.dialog = dialog;
    }

    /**
     * Holds only the view to re-enable, so it can be posted to that view's message queue.
     */
    public static final class EnableClickRunnable implements Runnable {
        public EnableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }

        public final View view;
    }
}
