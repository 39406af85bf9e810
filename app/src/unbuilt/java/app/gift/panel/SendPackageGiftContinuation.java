/*
 * Coroutine continuation for GiftPanel.sendPackageGift, holding the count, GiftSpec, panel
 * reference, result and state label across suspension; resuming calls sendPackageGift again with
 * this object.
 */
package app.gift.panel;

import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.pay.gifts.GiftPanel", f = "GiftPanel.kt", l = 170, m = "sendPackageGift")
public final class SendPackageGiftContinuation extends ContinuationImpl {
    public int count;
    public GiftSpec giftSpec;
    public GiftPanel panel;
    public Object result;
    public final GiftPanel owner;
    public int label;

    public SendPackageGiftContinuation(GiftPanel giftPanel, Continuation<? super SendPackageGiftContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = giftPanel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells sendPackageGift this is a resumption, so it picks up the
        // saved state rather than building a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return GiftPanel.sendPackageGift(this.owner, this);
    }
}
