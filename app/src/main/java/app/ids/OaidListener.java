/*
 * Listener for OAID lookups that forwards a non-null IdSupplier to its stored callback, wrapped in
 * Result.Success. A null supplier or a null callback ends the call without invoking anything. In
 * those cases a warning is logged only when com.google.gson.internal.g_2.e is true.
 */
package app.ids;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import kotlin.Unit;

import app.result.Result;

public final class OaidListener implements IIdentifierListener {
  public final Function1<Result<IdSupplier>, Unit> callback;

  public OaidListener(Function1<Result<IdSupplier>, Unit> oaidResultCallback) {
    this.callback = oaidResultCallback;
  }

  @Override
  public final void onSupport(IdSupplier supplier) {
    if (supplier == null) {
      if (com.google.gson.internal.g_2.e) {
        String message = "onSupport: supplier is null";
        Log.w("OAID", message.toString());
      }
      return;
    }

    Function1<Result<IdSupplier>, Unit> callback = this.callback;
    // The callback comes from the constructor and may be null if null was passed in.
    if (callback == null) {
      if (com.google.gson.internal.g_2.e) {
        String message = "onSupport: callbackListener is null";
        Log.w("OAID", message.toString());
      }
      return;
    }

    // This class only ever reports success; nothing in it builds a failure result.
    callback.invoke(new Result.Success<>(supplier));
  }
}
