package app.auth;

import location.AppUtilsKt;

public final class RealNamePermissionDeniedToast extends bd.l_2 implements ad.l_2 {

  public static final RealNamePermissionDeniedToast INSTANCE;

  static {
      RealNamePermissionDeniedToast instance = new RealNamePermissionDeniedToast();
      INSTANCE = instance;
  }

  public RealNamePermissionDeniedToast() {
    super(1);
  }

  /**
   * Shows the same toast for either Boolean value. A null argument throws NullPointerException
   * when unboxed.
   */
  @Override
  public final Object m(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return pc.m_2.a;
  }
}
