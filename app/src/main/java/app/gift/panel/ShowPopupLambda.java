/*
 * Popup setup callback for a GiftPanel. It receives the popup's root view and finds the ll_items
 * container. It then turns ChildViews.of(itemsContainer) into a list with ListCollector.toList and
 * hands that list to GiftPanel.bindPopWindowItems.
 */
package app.gift.panel;

import android.view.View;
import android.widget.LinearLayout;

import app.generator.ListCollector;
import cn.jalvatra.android.R;
import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ChildViews;

import java.util.List;

public final class ShowPopupLambda extends Lambda implements Function1 {
    public final GiftPanel $panel;

    public ShowPopupLambda(GiftPanel giftPanel) {
        super(1);
        this.$panel = giftPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "$this$showPopWindowRelativeToAnchor");
        LinearLayout itemsContainer = (LinearLayout) view.findViewById(R.id.ll_items);
        // Throws when the inflated layout lacks ll_items, before the panel is touched.
        Intrinsics.checkNotNullExpressionValue(itemsContainer, "itemsContainer");
        GiftPanel giftPanel = this.$panel;
        List items = ListCollector.toList(ChildViews.of(itemsContainer));
        GiftPanel.bindPopWindowItems(giftPanel, items);
        return Unit.INSTANCE;
    }
}
