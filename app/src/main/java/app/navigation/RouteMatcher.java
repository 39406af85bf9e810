/*
 * Predicate over stack entries that is true when an entry's path equals routeName. areEqual allows
 * routeName to be null, in which case it matches only null paths.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteMatcher extends Lambda<Boolean> implements Function1<StackEntry<?>, Boolean> {
    public final String routeName;

    public RouteMatcher(String str) {
        super(1);
        this.routeName = str;
    }

    @Override
    public final Boolean invoke(StackEntry<?> stackEntry) {
        Intrinsics.checkNotNullParameter(stackEntry, "$this$lb");
        return Boolean.valueOf(Intrinsics.areEqual(stackEntry.getPath(), this.routeName));
    }
}
