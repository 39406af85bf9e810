/*
 * Single shared Function1 that casts its argument to Boolean, ignores the value, shows a toast
 * saying camera permission could not be obtained, and returns Unit.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import location.AppUtilsKt;

public final class CameraPermissionCallback2 extends Lambda implements Function1 {
    public static final CameraPermissionCallback2 INSTANCE = new CameraPermissionCallback2();

    public CameraPermissionCallback2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return Unit.INSTANCE;
    }
}
