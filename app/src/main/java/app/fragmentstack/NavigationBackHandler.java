/*
 * Adapts FragmentRouter to NavigationHandler. Back is possible while the config reports a depth
 * above one, and clearing history pops to the current fragment's class with a null result.
 */
package app.fragmentstack;

import androidx.fragment.app.Fragment;
import app.navigation.NavigationHandler;

public final class NavigationBackHandler implements NavigationHandler {

    public final FragmentRouter navigator;

    public NavigationBackHandler(FragmentRouter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final boolean canGoBack() {
        return this.navigator.config.getDepth() > 1;
    }

    @Override
    public final void clearHistory() {
        FragmentRouter navigator = this.navigator;
        Fragment current = navigator.getCurrent();
        // With no current fragment there is nothing to pop to, so the call does nothing.
        if (current != null) {
            navigator.pop(null, current.getClass());
        }
    }
}
