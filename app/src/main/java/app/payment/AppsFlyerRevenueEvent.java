/*
 * Fills a tracked event's parameter map with revenue fields: the price string under af_revenue and
 * price, a numeric value, fixed INR currency keys, the content id, the order id and the type.
 * Unlike the purchase variant it puts no reason, and a price that will not parse does not stop the
 * fill.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class AppsFlyerRevenueEvent extends Lambda implements Function1 {
    public final String contentId;

    public final String orderId;

    public final String price;

    public final String type;

    @Override
    public final Object invoke(Object obj) {
        Number number;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        String str = this.price;
        map.put("af_revenue", str);
        map.put("price", str);
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(str);
            if (parsed != null) {
                number = Double.valueOf(Double.parseDouble(str));
            } else {
                number = null;
            }
        } catch (NumberFormatException e) {
            number = null;
        }
        // A price that fails to parse is stored as Integer 0, not Double 0.0, so the value key can
        // hold either type.
        map.put("value", number == null ? Integer.valueOf(0) : number);
        map.put("currency", "INR");
        map.put("af_content_id", this.contentId);
        map.put("af_currency", "INR");
        map.put("af_order_id", this.orderId);
        map.put("type", this.type);
        return Unit.INSTANCE;
    }

    public AppsFlyerRevenueEvent(String price, String contentId, String orderId, String type) {
        super(1);
        this.price = price;
        this.contentId = contentId;
        this.orderId = orderId;
        this.type = type;
    }
}
