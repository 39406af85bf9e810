/*
 * Singleton one-argument callback that ignores its argument, shows a fixed toast through
 * AppUtilsKt.showToast with the flag false, and returns Unit.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import location.AppUtilsKt;

public final class CameraPermissionCallback extends Lambda implements Function1 {

    public static final CameraPermissionCallback INSTANCE = new CameraPermissionCallback();

    public CameraPermissionCallback() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return Unit.INSTANCE;
    }
}
