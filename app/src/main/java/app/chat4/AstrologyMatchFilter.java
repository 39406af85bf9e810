/*
 * Predicate over navigation stack entries that answers true exactly when an entry's path is
 * "astrologyMatch". The single shared INSTANCE holds no state.
 */
package app.chat4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.StackEntry;

public final class AstrologyMatchFilter extends Lambda implements Function1 {
    public static final AstrologyMatchFilter INSTANCE = new AstrologyMatchFilter();

    public AstrologyMatchFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        StackEntry $this$popTo = (StackEntry) it;
        Intrinsics.checkNotNullParameter($this$popTo, "$this$popTo");
        // Intrinsics.areEqual compares with null handling, so an entry whose path is null yields
        // false instead of throwing.
        return Boolean.valueOf(Intrinsics.areEqual($this$popTo.getPath(), "astrologyMatch"));
    }
}
