package app.auth;

import location.AppUtilsKt;

public final class RealPersonPermissionDeniedToast extends bd.l_2 implements ad.l_2 {

  public static final RealPersonPermissionDeniedToast INSTANCE;

  static {
      RealPersonPermissionDeniedToast instance = new RealPersonPermissionDeniedToast();
      INSTANCE = instance;
  }

  public RealPersonPermissionDeniedToast() {
    super(1);
  }

  /**
   * The permission flag is unboxed but ignored, so the toast always appears. A null flag throws
   * NullPointerException.
   */
  @Override
  public final Object m(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return pc.m_2.a;
  }
}
