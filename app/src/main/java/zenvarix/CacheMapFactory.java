/*
 * Creates the cache map on first use; each invoke returns a new empty LinkedHashMap, which keeps
 * insertion order.
 */
package zenvarix;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class CacheMapFactory extends Lambda implements Function0 {
    public final static CacheMapFactory instance = new CacheMapFactory();

    public CacheMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
