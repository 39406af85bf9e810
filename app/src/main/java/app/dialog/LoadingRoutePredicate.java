/*
 * Stateless predicate, shared as INSTANCE, that matches stack entries whose path equals "loading";
 * DismissLoadingAction passes it to removeIf.
 */
package app.dialog;

import app.navigation.StackEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingRoutePredicate extends Lambda implements Function1 {

    public static final LoadingRoutePredicate INSTANCE = new LoadingRoutePredicate();

    @Override
    public final Object invoke(Object obj) {
        StackEntry stackEntry = (StackEntry) obj;
        Intrinsics.checkNotNullParameter(stackEntry, "$this$popTo");
        // areEqual is null-safe, so an entry with a null path simply doesn't match.
        return Intrinsics.areEqual(stackEntry.getPath(), "loading");
    }

    public LoadingRoutePredicate() {
        super(1);
    }
}
