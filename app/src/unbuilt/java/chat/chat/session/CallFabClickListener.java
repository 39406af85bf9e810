package chat.session;

import android.view.View;
import android.widget.Button;

/* Disables the call button, opens the call type selection in a coroutine
 * and re-enables the button after 500 ms. */
public final class CallFabClickListener implements View.OnClickListener {

    public final View primaryButton;
    public final View secondaryButton;
    public final ChatSessionPage2 page;

    public CallFabClickListener(Button primaryButton, Button secondaryButton, ChatSessionPage2 page) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are blocked for 500 ms so that rapid taps cannot launch several selection flows
        // at once.
        primaryButton.setClickable(false);
        kotlinx.coroutines.internal.e_2 scope = qb.c_2.b();
        // The coroutine receives the secondary button, not the clicked one. The re-enable runnable
        // is posted whether or not that flow finishes.
        bb.a_2.j(scope, null, new CallTypeSelectCoroutine(secondaryButton, null, page), 3);
        primaryButton.postDelayed(new ReEnableClickRunnable(primaryButton), 500L);
    }
}
