/*
 * Kotlin zero-argument function, shared through INSTANCE, that returns a new empty LinkedHashMap
 * on every call, so keys keep insertion order. ModalRouter uses it to create pendingArgs lazily.
 */
package app.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda<Map<String, Object>> implements Function0<Map<String, Object>> {

    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
