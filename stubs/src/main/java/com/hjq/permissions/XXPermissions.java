// Stand-in for XXPermissions' entry class (JitPack only, not served here): holds the app-wide
// request interceptor.
package com.hjq.permissions;

public final class XXPermissions {
    private static IPermissionInterceptor sInterceptor;

    private XXPermissions() {
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static IPermissionInterceptor getInterceptor() {
        if (sInterceptor == null) {
            sInterceptor = new IPermissionInterceptor() { };
        }
        return sInterceptor;
    }
}
