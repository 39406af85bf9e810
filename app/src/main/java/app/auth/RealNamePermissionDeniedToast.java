package app.auth;

import location.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Shared one-argument callback that shows a short toast saying camera permission was not obtained.
 * The Boolean argument is unboxed, so null throws NullPointerException, but its value does not
 * change what is shown.
 */
public final class RealNamePermissionDeniedToast extends Lambda implements Function1 {

  public static final RealNamePermissionDeniedToast INSTANCE;

  static {
      RealNamePermissionDeniedToast instance = new RealNamePermissionDeniedToast();
      INSTANCE = instance;
  }

  public RealNamePermissionDeniedToast() {
    super(1);
  }

  @Override
  public final Object invoke(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return Unit.INSTANCE;
  }
}
