/*
 * Coroutine continuation for GiftPanel.sendGift. Its fields keep the amount, spec, panel
 * reference, result and state label across suspension, and resuming re-enters sendGift with this
 * same object.
 */
package app.gift.panel;

import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.pay.gifts.GiftPanel", f = "GiftPanel.kt", l = {189, 203}, m = "sendGift")
public final class SendGiftContinuation extends ContinuationImpl {
    public long amount;
    public final GiftPanel panel;
    public GiftPanel panelRef;
    public Object result;
    public Object spec;
    public int label;

    public SendGiftContinuation(GiftPanel giftPanel, Continuation<? super SendGiftContinuation> continuation) {
        super((Continuation) continuation);
        this.panel = giftPanel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the continuation as resumed, so sendGift reuses this
        // object and its saved state instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return GiftPanel.sendGift(this.panel, this);
    }
}
