package app.ui4;

import ad.l_2;

import android.util.Log;

import bd.k_2;

import java.util.List;

import location.PermissionManager;

import pc.m_2;

/**
 * Passes denial to $denyCallback as the doNotAskAgain flag. The permission list is only logged.
 */
public final class PermissionCallback implements PermissionManager.PermissionCallback {
  public final l_2<Boolean, m_2> $denyCallback;
  public final androidx.activity.result.f_2<m_2> $requestLauncher;

  public PermissionCallback(androidx.activity.result.e_2 requestLauncher, l_2 denyCallback) {
    this.$requestLauncher = requestLauncher;
    this.$denyCallback = denyCallback;
  }

  @Override
  public final void onResult(List<String> permissions, boolean doNotAskAgain) {
    k_2.f(permissions, "permissions");
    if (com.google.gson.internal.g_2.e) {
      String str = "onDenied: " + permissions + " doNotAskAgain: " + doNotAskAgain;
      if (str != null) {
        Log.w("Camera", str.toString());
      }
    }
    // A null deny callback makes a denial a no-op apart from logging.
    l_2<Boolean, m_2> function1 = this.$denyCallback;
    if (function1 != null) {
      function1.m(Boolean.valueOf(doNotAskAgain));
    }
  }

  @Override
  public final void onRationale(List permissions) {
    k_2.f(permissions, "permissions");
    // A rationale request does not show any explanation; it hands the unit value straight to the
    // request launcher.
    androidx.activity.result.f_2<m_2> launcher = this.$requestLauncher;
    k_2.f(launcher, "<this>");
    launcher.a(m_2.a);
  }
}
