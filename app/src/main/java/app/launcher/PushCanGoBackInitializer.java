/*
 * Stateless singleton, shared through INSTANCE, that writes canGoBack = FALSE into a parameter
 * map; a null map is rejected with Kotlin's null-check exception.
 */
package app.launcher;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushCanGoBackInitializer extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public static final PushCanGoBackInitializer INSTANCE = new PushCanGoBackInitializer();

    @Override
    public final Unit invoke(Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, "$this$pushAsync");
        // put replaces any canGoBack already in the map, so the value ends up FALSE. A read-only
        // map would throw UnsupportedOperationException here.
        params.put("canGoBack", Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public PushCanGoBackInitializer() {
        super(1);
    }
}
