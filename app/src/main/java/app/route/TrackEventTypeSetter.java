/*
 * Adds the captured $type to a tracking event's parameter map under the key "type".
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.Unit;

public final class TrackEventTypeSetter extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final String $type;

    public TrackEventTypeSetter(String $type) {
        super(1);
        this.$type = $type;
    }

    @Override
    public final Unit invoke(Map<String, Object> $this$trackEvent) {
        Intrinsics.checkNotNullParameter($this$trackEvent, "$this$trackEvent");
        // put replaces any "type" already in the map, so this value wins whenever this setter runs
        // last.
        $this$trackEvent.put("type", this.$type);
        return Unit.INSTANCE;
    }
}
