/*
 * Shared one-argument callback that shows a short toast saying camera permission was not obtained.
 * The Boolean it receives is unboxed but its value does not change the result, so the toast shows
 * for true or false. A null argument throws NullPointerException during unboxing.
 */
package app.auth;

import location.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ManualPermissionDeniedToast extends Lambda implements Function1 {

  /**
   * Single stateless instance, created once in the static initializer.
   */
  public static final ManualPermissionDeniedToast INSTANCE;

  static {
      ManualPermissionDeniedToast instance = new ManualPermissionDeniedToast();

      INSTANCE = instance;
  }

  public ManualPermissionDeniedToast() {
    super(1);
  }

  @Override
  public final Object invoke(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return Unit.INSTANCE;
  }
}
