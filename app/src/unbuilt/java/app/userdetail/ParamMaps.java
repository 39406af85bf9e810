package app.userdetail;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compat.ParamSink;
import app.navigation.PageRoute;
import pc.Pair2;
import runtime.StdlibCollections;

public final class ParamMaps {
    /**
     * Returns a map holding exactly one entry.
     */
    public static final Map mapOfPair(String key, String str) {
        return StdlibCollections.mapOf(new Pair2<>(key, str));
    }

    /**
     * The event/route pair goes only to the sink. The returned map is new and empty.
     */
    public static final LinkedHashMap buildEventParams(String event, PageRoute pageRoute, ParamSink sink) {
        sink.accept(StdlibCollections.pairOf(event, pageRoute));
        return new LinkedHashMap<>();
    }
}
