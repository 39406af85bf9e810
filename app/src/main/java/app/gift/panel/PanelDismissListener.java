/*
 * Popup dismiss listener that calls rotateArrow on the GiftPanel it was built with each time the
 * popup closes.
 */
package app.gift.panel;

import android.widget.PopupWindow;

import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.jvm.internal.Intrinsics;

public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public final GiftPanel panel;

    public PanelDismissListener(GiftPanel giftPanel) {
        this.panel = giftPanel;
    }

    @Override
    public final void onDismiss() {
        int i = GiftPanel.defaultFlags;
        GiftPanel giftPanel = this.panel;
        Intrinsics.checkNotNullParameter(giftPanel, "this$0");
        giftPanel.rotateArrow();
    }
}
