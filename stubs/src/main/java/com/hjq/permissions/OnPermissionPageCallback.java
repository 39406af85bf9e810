// Stand-in for XXPermissions' OnPermissionPageCallback (JitPack only, not served here): hears
// whether the permissions were granted on return from the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
