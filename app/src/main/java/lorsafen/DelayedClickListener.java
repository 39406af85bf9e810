package lorsafen;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stops the background match on click and blocks further taps on primaryButton for 500 ms.
 */
public final class DelayedClickListener implements View.OnClickListener {
    public final View primaryButton;
    public final View secondaryButton;
    public final LorsaFenPage this$0;
    /** The click's work when the page hands it over as a block (the page's own stop logic). */
    public final Function0<?> action;

    public DelayedClickListener(MaterialButton primaryButton, MaterialButton secondaryButton, LorsaFenPage lorsaFenPage) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.this$0 = lorsaFenPage;
        this.action = null;
    }

    /** Runs [action] on click, with the same 500 ms lock on the button. */
    public DelayedClickListener(MaterialButton button, Function0<?> action) {
        this.primaryButton = button;
        this.secondaryButton = button;
        this.this$0 = null;
        this.action = action;
    }

    /**
     * The 500 ms re-enable is a fixed timer, not tied to the coroutine finishing, so a slow stop
     * does not keep the button locked.
     */
    @Override
    public void onClick(View v) {
        if (this.action != null) {
            this.primaryButton.setClickable(false);
            this.action.invoke();
            this.primaryButton.postDelayed(new ReenableClickRunnable(this.primaryButton), 500L);
            return;
        }
        // Disable clickable on the primary button
        this.primaryButton.setClickable(false);
        
        // Launch coroutine that stops the background match
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickResetCoroutine(this.secondaryButton, null, this.this$0));
        
        // Re-enable click after delay
        this.primaryButton.postDelayed(
            new ReenableClickRunnable(this.primaryButton),
            500L
        );
    }
}
