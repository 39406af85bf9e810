/*
 * Shared, stateless callback, reached through INSTANCE, that shows a toast saying camera
 * permission could not be obtained.
 */
package app.profile.ui;

import location.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionDeniedHandler extends Lambda implements Function1 {
    public static final CameraPermissionDeniedHandler INSTANCE = new CameraPermissionDeniedHandler();

    public CameraPermissionDeniedHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The Boolean argument is unboxed just above, so a null argument throws before the toast.
        // Any true or false value leads to the same toast.
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return Unit.INSTANCE;
    }
}
