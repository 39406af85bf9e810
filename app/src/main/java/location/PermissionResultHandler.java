/*
 * Receives the outcome of the permission request started by RequestPermissionsAction from the
 * go-to-settings dialog. onAllowed reports the permissions, with the granted flag captured before
 * that request, only when requestCode equals 2. That code carries goSettingsDeniedStrategy.
 * onDenied forwards the permissions to the callback's onRationale.
 */
package location;

import java.util.List;

public final class PermissionResultHandler implements PermissionManager.ResultCallback {

    public final PermissionManager.PermissionCallback callback;
    public final List<String> permissions;
    public final int requestCode;
    public final boolean wasGranted;

    public PermissionResultHandler(List<String> permissions, PermissionManager.PermissionCallback callback, int requestCode, boolean wasGranted) {

        this.callback = callback;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.wasGranted = wasGranted;
    }

    @Override
    public final void onAllowed() {
        if (requestCode == 2) {
            PermissionManager.PermissionCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(permissions, wasGranted);
            }
        }
    }

    @Override
    public final void onDenied() {
        PermissionManager.PermissionCallback callback = this.callback;
        if (callback != null) {
            callback.onRationale(permissions);
        }
    }
}
