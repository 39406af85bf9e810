/*
 * Fills a request parameter map with the payment type, the checkout URL and referer from the given
 * H5Pay checkout info, and a loading text under "minimal".
 */
package app.pay;

import java.util.Map;

import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayTypeParams extends Lambda implements Function1 {
    public final String payType;
    public final H5Pay.CheckoutInfo info;

    public PayTypeParams(String str, H5Pay.CheckoutInfo checkoutInfo) {
        super(1);
        this.payType = str;
        this.info = checkoutInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$pushAsync");
        map.put("payType", this.payType);
        H5Pay.CheckoutInfo checkoutInfo = this.info;
        map.put("url", checkoutInfo.getUrl());
        map.put("ref", checkoutInfo.getReferer());
        // The text is read from the application's resources each time invoke runs, so it follows
        // the app's configuration at that moment.
        String loadingText = Utils.getApp().getString(2131886856);
        Intrinsics.checkNotNullExpressionValue(loadingText, "getApp().getString(R.string.payment_loading)");
        map.put("minimal", loadingText);
        return Unit.INSTANCE;
    }
}
