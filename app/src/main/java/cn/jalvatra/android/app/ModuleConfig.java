package cn.jalvatra.android.app;

import app.route.ActivityEventObserver;
import app.ui.base.BaseRouterActivity;

/**
 * Wires the app's modules to the host activity's lifecycle.
 */
public final class ModuleConfig {
    private ModuleConfig() {
    }

    /**
     * While the activity lives, the observer hears each change of the call state's availability
     * (ModuleConfig$observeCallStatus$1 adds it on create and removes it on destroy).
     */
    public static void observeCallStatus(BaseRouterActivity activity, ActivityEventObserver observer) {
        activity.getLifecycle().addObserver(new ModuleConfig$observeCallStatus$1(observer, activity));
    }
}
