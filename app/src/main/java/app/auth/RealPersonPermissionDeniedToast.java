/*
 * Shared one-argument callback that shows a short toast saying camera permission was not obtained.
 * The incoming Boolean is unboxed, so a null value throws NullPointerException, yet true and false
 * produce the same toast.
 */
package app.auth;

import location.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RealPersonPermissionDeniedToast extends Lambda implements Function1 {

  public static final RealPersonPermissionDeniedToast INSTANCE;

  static {
      RealPersonPermissionDeniedToast instance = new RealPersonPermissionDeniedToast();
      INSTANCE = instance;
  }

  public RealPersonPermissionDeniedToast() {
    super(1);
  }

  @Override
  public final Object invoke(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return Unit.INSTANCE;
  }
}
