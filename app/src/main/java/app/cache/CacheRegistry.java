/*
 * Keeps two process-wide string-keyed maps, each created on first access through Kotlin's lazy.
 * registry maps names to HandlerFactory instances and is filled through register. store holds
 * arbitrary objects, and this class only creates it. Both are LinkedHashMaps, so iteration follows
 * insertion order.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CacheRegistry {
    public static final Lazy<Map<String, HandlerFactory>> registry;
    public static final Lazy<Map<String, Object>> store;

    public static final class CacheMapSupplier extends Lambda implements Function0 {
        public static final CacheMapSupplier instance = new CacheMapSupplier();

        public CacheMapSupplier() {
            super(0);
        }

        @Override
        public final Map<String, Object> invoke() {
            return new LinkedHashMap();
        }
    }

    public static final class SecondCacheMapSupplier extends Lambda implements Function0 {
        public static final SecondCacheMapSupplier instance = new SecondCacheMapSupplier();

        public SecondCacheMapSupplier() {
            super(0);
        }

        @Override
        public final Map<String, HandlerFactory> invoke() {
            return new LinkedHashMap();
        }
    }

    static {
        CacheMapSupplier cacheMapSupplier = CacheMapSupplier.instance;
        // Each lazy wraps a shared singleton supplier, so its map is built once, on the first
        // getValue.
        store = LazyKt.lazy(cacheMapSupplier);
        SecondCacheMapSupplier secondCacheMapSupplier = SecondCacheMapSupplier.instance;
        registry = LazyKt.lazy(secondCacheMapSupplier);
    }

    /**
     * Adds or replaces: registering a name again overwrites the earlier factory.
     */
    public static void register(String str, HandlerFactory actionHandler) {
        registry.getValue().put(str, actionHandler);
    }
}
