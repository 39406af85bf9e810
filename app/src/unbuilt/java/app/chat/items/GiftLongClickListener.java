package app.chat.items;

import android.view.View;
import android.widget.Button;

/**
 * Long-press handler for the send-again button. It launches GiftLongClickCoroutine.
 */
public final class GiftLongClickListener implements View.OnLongClickListener {
    public GiftLongClickListener(Button button, TTUIGiftParty tTUIGiftParty) {
        this.button = button;
        this.owner = tTUIGiftParty;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = kd.l0_2.a;
        kotlinx.coroutines.internal.e_2 coroutineScope = qb.c_2.a(kotlinx.coroutines.internal.n_2.a);
        bb.a_2.j(coroutineScope, null, new GiftLongClickCoroutine(this.button, null, this.owner), 3);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public final View button;
    public final TTUIGiftParty owner;
}
