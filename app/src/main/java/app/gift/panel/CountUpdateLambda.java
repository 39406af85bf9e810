/*
 * Callback that takes a number, converts it to an int and shows it as text in the TextView that
 * GiftPanel.coinsLeftViewOf returns for the held panel.
 */
package app.gift.panel;

import android.widget.TextView;

import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountUpdateLambda extends Lambda implements Function1 {
    public final GiftPanel $panel;

    public CountUpdateLambda(GiftPanel giftPanel) {
        super(1);
        this.$panel = giftPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        TextView coinsLeftViewOf = GiftPanel.coinsLeftViewOf(this.$panel);
        // No text is written while that view is null, and Unit is still returned to satisfy the
        // Function1 contract.
        if (coinsLeftViewOf != null) {
            coinsLeftViewOf.setText(String.valueOf(intValue));
        }
        return Unit.INSTANCE;
    }
}
