// Stand-in for XXPermissions' entry class (JitPack only, not served here): holds the app-wide
// request interceptor.
package com.hjq.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static IPermissionInterceptor sInterceptor;

    private XXPermissions() {
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /** Opens the app's settings page for permissions; the callback hears the outcome on return. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PermissionPageFragment.launch(activity, new ArrayList<>(permissions), callback);
    }
}
