/*
 * Fills a tracked event's parameter map with purchase fields: the price string under two keys plus
 * its parsed double, fixed INR currency keys, and the content id, order id, type and reason given
 * to the constructor. invoke receives the map to fill and returns Unit.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class AppsFlyerPurchaseEvent extends Lambda implements Function1 {
    public final String contentId;

    public final String orderId;

    public final String price;

    public final String reason;

    public final String type;

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        String str = this.price;
        map.put("af_price", str);
        map.put("price", str);
        // Double.parseDouble turns a price like "99.00" into 99.0, but a non-numeric or null price
        // throws here, before any of the remaining keys are put.
        map.put("value", Double.parseDouble(str));
        map.put("currency", "INR");
        map.put("af_content_id", this.contentId);
        map.put("af_currency", "INR");
        map.put("af_order_id", this.orderId);
        map.put("type", this.type);
        map.put("reason", this.reason);
        return Unit.INSTANCE;
    }

    public AppsFlyerPurchaseEvent(String price, String contentId, String orderId, String type, String reason) {
        super(1);
        this.price = price;
        this.contentId = contentId;
        this.orderId = orderId;
        this.type = type;
        this.reason = reason;
    }
}
