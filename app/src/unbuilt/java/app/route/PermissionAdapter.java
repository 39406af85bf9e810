package app.route;

import la.g_2;
import location.PermissionManager;
import location.PermissionResultHandler;

/**
 * Forwards a to onAllowed and b to onDenied. A null callback ignores both.
 */
public final class PermissionAdapter implements g_2 {
    public final PermissionManager.ResultCallback callback;

    public PermissionAdapter(PermissionResultHandler resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void a() {
        PermissionManager.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onAllowed();
        }
    }

    @Override
    public final void b() {
        PermissionManager.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onDenied();
        }
    }
}
