/*
 * Adapts the permission library's callback to PermissionManager.PermissionCallback; a null
 * callback ignores both events.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;
import com.hjq.permissions.OnPermissionCallback;
import location.PermissionManager;
import location.RationaleHandler;

public final class PermissionRequestAdapter implements OnPermissionCallback {
    public final PermissionManager.PermissionCallback callback;

    public PermissionRequestAdapter(RationaleHandler permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        PermissionManager.PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            // A grant is forwarded as onRationale with the granted list; the all flag is dropped.
            permissionCallback.onRationale(list);
        }
    }

    @Override
    public final void onDenied(List<String> list, boolean never) {
        PermissionManager.PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            // A denial is forwarded as onResult with the list and the never flag.
            permissionCallback.onResult(list, never);
        }
    }
}
