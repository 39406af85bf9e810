/*
 * Small helpers for parameter maps. One builds a single-entry map from a key and value. The other
 * hands the event name and route to a ParamSink as a pair, then returns a new empty LinkedHashMap.
 */
package app.userdetail;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compat.ParamSink;
import app.navigation.PageRoute;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Both methods are static.
 */
public final class ParamMaps {
    public static final Map<String, Object> mapOfPair(String key, String str) {
        return MapsKt.mapOf(new Pair<>(key, str));
    }

    public static final LinkedHashMap buildEventParams(String event, PageRoute pageRoute, ParamSink sink) {
        sink.accept(TuplesKt.to(event, pageRoute));
        return new LinkedHashMap<>();
    }
}
