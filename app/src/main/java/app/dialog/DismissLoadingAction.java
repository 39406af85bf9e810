/*
 * No-argument action that removes each "loading" entry from a navigation host's stack;
 * LoadingDialog.dismiss registers it through addListener.
 */
package app.dialog;

import app.navigation.NavigationHost;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissLoadingAction extends Lambda<Unit> implements Function0<Unit> {

    public final NavigationHost router;

    @Override
    public final Unit invoke() {
        NavigationHost host = this.router;
        // When no "loading" route is present, removeIf is skipped and the action does nothing.
        if (host.containsRoute("loading")) {
            host.removeIf(LoadingRoutePredicate.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public DismissLoadingAction(NavigationHost navigationHost) {
        super(0);
        this.router = navigationHost;
    }
}
