/*
 * Handles a permission result by showing a fixed toast saying the camera permission could not be
 * obtained. The Boolean it receives is unboxed, but its value does not change the outcome.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;

import kotlin.Unit;

public final class CameraPermissionDeniedAction extends Lambda implements Function1 {

    public static final CameraPermissionDeniedAction INSTANCE = new CameraPermissionDeniedAction();

    public CameraPermissionDeniedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return Unit.INSTANCE;
    }
}
