/*
 * Click listener for a gift row's send button: it disables the clicked button, launches a
 * coroutine that calls the row's send-again callback, and makes the button clickable again 500 ms
 * later.
 */
package app.chat.items;

import android.view.View;
import android.widget.Button;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GiftSendClickListener implements View.OnClickListener {
    public GiftSendClickListener(Button button, Button button2, TTUIGiftParty tTUIGiftParty) {
        this.button = button;
        this.target = button2;
        this.owner = tTUIGiftParty;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before launching, so taps within the next 500 ms are not delivered and the
        // callback runs at most once in that window.
        this.button.setClickable(false);
        // MainScope runs the coroutine on the main thread, dispatched after this handler returns
        // rather than inside it.
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftSendCoroutine(this.target, null, owner));
        // Re-enable the button after a short delay to swallow repeated taps
        this.button.postDelayed(new ClickReenableRunnable(this.button), 500L);
    }

    public final View button;
    /**
     * The view handed to the coroutine; the gift row passes the same button for both this and
     * button.
     */
    public final View target;
    public final TTUIGiftParty owner;
}
