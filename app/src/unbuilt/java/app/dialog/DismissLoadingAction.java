package app.dialog;

import app.navigation.NavigationHost;

/**
 * Removes the loading route when present; does nothing when no "loading" entry is on the stack.
 */
public final class DismissLoadingAction extends bd.l_2 implements ad.a_2 {

    public final NavigationHost router;

    @Override
    public final Object C() {
        NavigationHost host = this.router;
        // Checked first, so removeIf runs only when a "loading" entry exists.
        if (host.containsRoute("loading")) {
            host.removeIf(LoadingRoutePredicate.INSTANCE);
        }
        return pc.m_2.a;
    }

    public DismissLoadingAction(NavigationHost navigationHost) {
        super(0);
        this.router = navigationHost;
    }
}
