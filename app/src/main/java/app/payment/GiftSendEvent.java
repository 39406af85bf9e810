/*
 * Fills a tracked event's parameter map with a gift send: target_uid as a Long, type as the
 * TrackType constant's name, sn, and price and count as Integers. The map to fill comes in as
 * invoke's argument.
 */
package app.payment;

import analytics.TrackType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class GiftSendEvent extends Lambda implements Function1 {
    public final int count;

    public final int price;

    public final String sn;

    public final long targetUid;

    public final TrackType type;

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        map.put("target_uid", Long.valueOf(this.targetUid));
        // name() is called on the stored TrackType, so a null type throws here, after target_uid
        // has already been put.
        map.put("type", this.type.name());
        map.put("sn", this.sn);
        map.put("price", Integer.valueOf(this.price));
        map.put("count", Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }

    public GiftSendEvent(int price, int count, long targetUid, String sn, TrackType trackType) {
        super(1);
        this.targetUid = targetUid;
        this.type = trackType;
        this.sn = sn;
        this.price = price;
        this.count = count;
    }
}
