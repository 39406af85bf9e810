/*
 * Reacts to a permission request outcome: a denial is reported to an optional callback along with
 * the doNotAskAgain flag, and a rationale prompt launches the request launcher again.
 */
package app.ui4;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import kotlin.Unit;

import java.util.List;

import location.PermissionManager;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements PermissionManager.PermissionCallback {
  public final Function1<Boolean, Unit> $denyCallback;
  public final ActivityResultLauncher<Unit> $requestLauncher;

  public PermissionCallback(ActivityResultLauncher<Unit> requestLauncher, Function1 denyCallback) {
    this.$requestLauncher = requestLauncher;
    this.$denyCallback = denyCallback;
  }

  @Override
  public final void onResult(List<String> permissions, boolean doNotAskAgain) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    if (com.google.gson.internal.g_2.e) {
      String str = "onDenied: " + permissions + " doNotAskAgain: " + doNotAskAgain;
      if (str != null) {
        Log.w("Camera", str.toString());
      }
    }
    Function1<Boolean, Unit> function1 = this.$denyCallback;
    if (function1 != null) {
      // Passing doNotAskAgain lets the caller tell a lasting denial from one that may be asked
      // again; with no callback the denial has no effect beyond the optional log.
      function1.invoke(Boolean.valueOf(doNotAskAgain));
    }
  }

  @Override
  public final void onRationale(List permissions) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    ActivityResultLauncher<Unit> launcher = this.$requestLauncher;
    Intrinsics.checkNotNullParameter(launcher, "<this>");
    // Launches with Unit as input, so the launcher's registered contract decides what the new
    // request does.
    launcher.launch(Unit.INSTANCE);
  }
}
