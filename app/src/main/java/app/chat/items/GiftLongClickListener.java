/*
 * Long-press listener for a gift row's send button that hands each press to a
 * GiftLongClickCoroutine started on the main dispatcher, which calls the row's long-press
 * callback.
 */
package app.chat.items;

import android.view.View;
import android.widget.Button;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GiftLongClickListener implements View.OnLongClickListener {
    public GiftLongClickListener(Button button, TTUIGiftParty tTUIGiftParty) {
        this.button = button;
        this.owner = tTUIGiftParty;
    }

    @Override
    public final boolean onLongClick(View view) {
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // A new scope over the main dispatcher is made on each press and not kept, so nothing here
        // cancels the launched job.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftLongClickCoroutine(this.button, null, this.owner));
        // Returning true marks the press as consumed, so no click follows, even though the
        // callback runs later or not at all when none is set.
        return true;
    }

    public final View button;
    public final TTUIGiftParty owner;
}
