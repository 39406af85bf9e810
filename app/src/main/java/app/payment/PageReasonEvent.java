package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

/**
 * Fills a tracked event's parameter map with the keys type, page_type and reason. The two int
 * fields are stored as the names of their unboxed enums (type: 1 COIN, 2 VIP; page_type: 1 MODAL, 2 PAGE).
 */
public final class PageReasonEvent extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final int pageType;

    public final String reason;

    public final int type;

    @Override
    public final Unit invoke(Map<String, Object> obj) {
        Map map = (Map) obj;
        // Throws on a null map before anything is written.
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        map.put("type", switch (this.type) { case 1 -> "COIN"; case 2 -> "VIP"; default -> throw null; });
        map.put("page_type", switch (this.pageType) { case 1 -> "MODAL"; case 2 -> "PAGE"; default -> throw null; });
        map.put("reason", this.reason);
        return Unit.INSTANCE;
    }

    public PageReasonEvent(String reason, int pageType, int type) {
        super(1);
        this.type = type;
        this.pageType = pageType;
        this.reason = reason;
    }
}
