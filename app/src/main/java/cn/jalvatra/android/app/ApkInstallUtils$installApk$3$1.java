/*
 * A lifecycle observer that waits for the next resume of the given lifecycle, unregisters itself
 * and then retries installing an APK file. It asks the package manager whether this app may now
 * request package installs. If so, it hands the file to ApkInstallUtils.launchInstaller and passes
 * that Result to the optional callback; if not, it reports an error Result with a message.
 */
package cn.jalvatra.android.app;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.internal.g_2;

import java.io.File;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.result.Result;
import app.result.ResultFactoryKt;

import app.route.ApkInstallUtils;

public final class ApkInstallUtils$installApk$3$1 implements LifecycleEventObserver {
   public final Context context;
   public final File file;
   public final Function1<Result<Unit>, Unit> callback;
   public final Lifecycle lifecycle;

   public ApkInstallUtils$installApk$3$1(Context context, Lifecycle lifecycle, File file, Function1 callback) {
      this.context = context;
      this.lifecycle = lifecycle;
      this.file = file;
      this.callback = callback;
   }

   // Once the user is back from the settings screen, retry the install if the permission is granted now
   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_RESUME) {
         // Removed before anything else, so the check runs only on the first resume and not on
         // every later one.
         this.lifecycle.removeObserver(this);
         CoroutineScope scope = ApkInstallUtils.scope;
         Context context = this.context;
         boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
         if (g_2.e) {
            String message = "add resume job to auto lunch install can install -> " + canInstall;
            if (message != null) {
               Log.w("UPGRADE", message.toString());
            }
         }

         Function1<Result<Unit>, Unit> callback = this.callback;
         if (canInstall) {
            Result result = ApkInstallUtils.launchInstaller(context, this.file);
            // The callback is optional; when there is none, the installer still launches but its
            // Result is dropped.
            if (callback != null) {
               callback.invoke(result);
            }
         } else if (callback != null) {
            callback.invoke(ResultFactoryKt.errorWithMessage("We're sorry, but the installation requires additional permissions that are currently unavailable. As a result, we are unable to proceed with the installation."));
         }
      }

   }
}
