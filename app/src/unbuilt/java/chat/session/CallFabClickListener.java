/*
 * Click handler for a call button that guards against repeated taps. Each click makes
 * primaryButton non-clickable, launches CallTypeSelectCoroutine in a new MainScope with
 * secondaryButton and the page, and posts a ReEnableClickRunnable to primaryButton.
 */
package chat.session;

import android.view.View;
import android.widget.Button;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Disables the call button, opens the call type selection in a coroutine
 * and re-enables the button after 500 ms. */
public final class CallFabClickListener implements View.OnClickListener {

    public final View primaryButton;
    public final View secondaryButton;
    public final ChatSessionPage page;

    public CallFabClickListener(Button primaryButton, Button secondaryButton, ChatSessionPage page) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before the launch, so taps within the 500 ms window cannot start a second
        // coroutine.
        primaryButton.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallTypeSelectCoroutine(secondaryButton, null, page));
        // The timer runs independently of the coroutine, so the button becomes clickable again
        // even if the selection flow is still open.
        primaryButton.postDelayed(new ReEnableClickRunnable(primaryButton), 500L);
    }
}
