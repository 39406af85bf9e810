package app.auth;

import location.AppUtilsKt;

public final class ManualPermissionDeniedToast extends bd.l_2 implements ad.l_2 {

  public static final ManualPermissionDeniedToast INSTANCE;

  static {
      ManualPermissionDeniedToast instance = new ManualPermissionDeniedToast();

      INSTANCE = instance;
  }

  public ManualPermissionDeniedToast() {
    super(1);
  }

  /**
   * The Boolean is unboxed and discarded, so every call shows the toast. Null throws
   * NullPointerException.
   */
  @Override
  public final Object m(Object hasPermissions) {
    ((Boolean) hasPermissions).booleanValue();
    AppUtilsKt.showToast("未能获取到相机权限", false);
    return pc.m_2.a;
  }
}
