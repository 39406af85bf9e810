/*
 * Fills a request parameter map with the session id under "sid" and the order id under "orderId",
 * replacing any earlier values for those keys.
 */
package app.pay;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AliOrderParams extends Lambda implements Function1 {
    public final String sessionId;
    public final String orderId;

    public AliOrderParams(String str, String str2) {
        super(1);
        this.sessionId = str;
        this.orderId = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The map is the receiver of the pushAsync block; a null map throws before anything is
        // written.
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$pushAsync");
        map.put("sid", this.sessionId);
        map.put("orderId", this.orderId);
        return Unit.INSTANCE;
    }
}
