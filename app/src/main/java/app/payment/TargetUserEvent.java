/*
 * Fills a tracked event's parameter map with target_uid as a Long and type as the name of the
 * TrackType constant.
 */
package app.payment;

import analytics.TrackType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class TargetUserEvent extends Lambda implements Function1 {
    public final TrackType type;

    public final long targetUid;

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        map.put("target_uid", Long.valueOf(this.targetUid));
        // A null TrackType makes name() throw, after target_uid has already been put.
        map.put("type", this.type.name());
        return Unit.INSTANCE;
    }

    public TargetUserEvent(long targetUid, TrackType trackType) {
        super(1);
        this.targetUid = targetUid;
        this.type = trackType;
    }
}
