package app.route;

import com.hjq.permissions.OnPermissionPageCallback;
import location.PermissionManager;
import location.PermissionResultHandler;

/**
 * Forwards a to onAllowed and b to onDenied. A null callback ignores both.
 * a is the settings page's denial and b its grant: PermissionResultHandler reports onAllowed as the chain's denial
 * (onResult) and onDenied as its grant (onRationale).
 */
public final class PermissionAdapter implements OnPermissionPageCallback {
    public final PermissionManager.ResultCallback callback;

    public PermissionAdapter(PermissionResultHandler resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onDenied() {
        PermissionManager.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onAllowed();
        }
    }

    @Override
    public final void onGranted() {
        PermissionManager.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onDenied();
        }
    }
}
