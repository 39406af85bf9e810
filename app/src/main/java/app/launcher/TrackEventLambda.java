/*
 * Fills an event's property map: it puts the captured uid string under the key "uids" and returns
 * Unit.
 */
package app.launcher;

import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TrackEventLambda extends Lambda implements Function1 {
    public final String $uid;

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        // The map must be non-null and must support put, or this callback throws.
        Intrinsics.checkNotNullParameter(map, "$this$trackEvent");
        // put replaces any "uids" value already in the map.
        map.put("uids", this.$uid);
        return Unit.INSTANCE;
    }

    public TrackEventLambda(String str) {
        super(1);
        this.$uid = str;
    }
}
