/*
 * Continues an APK install after a permission check. A refusal shows a toast and stops. A grant
 * opens the system screen where the user can allow this app to install unknown apps, then hands
 * the file and $onResult to a lifecycle observer.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import app.result.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.R;
import cn.jalvatra.android.app.ApkInstallUtils$installApk$3$1;
import com.blankj.utilcode.util.Utils;
import java.io.File;
import location.AppUtilsKt;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import kotlinx.coroutines.CoroutineScope;

public final class InstallApkPermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Context $context;
    public final Lifecycle $this_installApk;
    public final File $file;
    public final Function1<Result<Unit>, Unit> $onResult;

    public InstallApkPermissionHandler(Context context, LifecycleRegistry lifecycle, File file, Function1<Result<Unit>, Unit> onResult) {
        super(1);
        this.$context = context;
        this.$this_installApk = lifecycle;
        this.$file = file;
        this.$onResult = onResult;
    }

    @Override
    public final Unit invoke(Boolean permissionGranted) {
        // Only Boolean.TRUE passes. Both false and null take the toast path, and $onResult is not
        // called there.
        if (!Intrinsics.areEqual((Object) permissionGranted, (Object) Boolean.TRUE)) {
            AppUtilsKt.showResToast(R.string.rpc_toast_long_connection_access);
            return Unit.INSTANCE;
        }
        CoroutineScope scope = ApkInstallUtils.scope;
        Context context = this.$context;
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // Let the user allow installs from unknown sources for this app
        Uri uri = Uri.parse("package:" + Utils.getApp().getPackageName());
        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
        Lifecycle lifecycle = this.$this_installApk;
        // The observer is registered after the settings screen is started, and it receives the
        // context, lifecycle, file and $onResult. This method never calls $onResult itself.
        lifecycle.addObserver(new ApkInstallUtils$installApk$3$1(context, lifecycle, this.$file, this.$onResult));
        return Unit.INSTANCE;
    }
}
