package app.dialog;

import app.navigation.StackEntry;

/**
 * Shared stateless predicate that matches stack entries whose path is exactly "loading".
 */
public final class LoadingRoutePredicate extends bd.l_2 implements ad.l_2 {

    public static final LoadingRoutePredicate INSTANCE = new LoadingRoutePredicate();

    @Override
    public final Object m(Object obj) {
        StackEntry stackEntry = (StackEntry) obj;
        bd.k_2.f(stackEntry, "$this$popTo");
        return bd.k_2.a(stackEntry.getPath(), "loading");
    }

    public LoadingRoutePredicate() {
        super(1);
    }
}
