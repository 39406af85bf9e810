/*
 * Singleton callback that takes a Boolean, ignores its value and shows a short toast saying camera
 * permission was not obtained.
 */
package app.session;

import location.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CameraDeniedToastHandlerAlt extends Lambda implements Function1 {
    public static final CameraDeniedToastHandlerAlt instance = new CameraDeniedToastHandlerAlt();

    public CameraDeniedToastHandlerAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument is unboxed first, so null or another type throws before the toast appears.
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return Unit.INSTANCE;
    }
}
