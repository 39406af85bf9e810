/*
 * A function that builds a new empty ConcurrentHashMap on each call; ChatCacheManager uses its
 * single instance as a lazy initializer.
 */
package app.chat2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda implements Function0 {
    public static final MapFactory INSTANCE = new MapFactory();

    @Override
    public final ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }

    public MapFactory() {
        super(0);
    }
}
