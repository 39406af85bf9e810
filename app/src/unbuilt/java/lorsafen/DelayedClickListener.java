package lorsafen;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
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

    public DelayedClickListener(MaterialButton primaryButton, MaterialButton secondaryButton, LorsaFenPage lorsaFenPage) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.this$0 = lorsaFenPage;
    }

    /**
     * The 500 ms re-enable is a fixed timer, not tied to the coroutine finishing, so a slow stop
     * does not keep the button locked.
     */
    @Override
    public void onClick(View v) {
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
