/*
 * Fills a realtime event's parameter map with type, page_type and reason, turning the two int
 * codes into names: type 1 is COIN and type 2 is VIP, while pageType 1 is MODAL and pageType 2 is
 * PAGE.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class RealtimeEventLambda extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final int pageType;

    public final String reason;

    public final int type;

    @Override
    public final Unit invoke(Map<String, Object> obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$realtimeEventLazyUID");
        // Any other code reaches throw null, which raises a NullPointerException before the map is
        // fully filled.
        map.put("type", switch (this.type) { case 1 -> "COIN"; case 2 -> "VIP"; default -> throw null; });
        map.put("page_type", switch (this.pageType) { case 1 -> "MODAL"; case 2 -> "PAGE"; default -> throw null; });
        map.put("reason", this.reason);
        return Unit.INSTANCE;
    }

    public RealtimeEventLambda(String reason, int pageType, int type) {
        super(1);
        this.type = type;
        this.pageType = pageType;
        this.reason = reason;
    }
}
