package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ad.Function1;
import app.result.Result;
import bd.Intrinsics;
import bd.Lambda;
import cn.jalvatra.android.R;
import cn.jalvatra.android.app.ApkInstallUtils$installApk$3$1;
import com.blankj.utilcode.util.Utils;
import java.io.File;
import location.AppUtilsKt;
import pc.Unit;

/**
 * Continues an APK install once the permission answer arrives.
 */
public final class InstallApkPermissionHandler extends Lambda implements Function1<Boolean, Unit> {
    public final Context $context;
    public final androidx.lifecycle.k_2 $this_installApk;
    public final File $file;
    public final Function1<Result<Unit>, Unit> $onResult;

    public InstallApkPermissionHandler(Context context, androidx.lifecycle.u_2 lifecycle, File file, Function1<Result<Unit>, Unit> onResult) {
        this.$context = context;
        this.$this_installApk = lifecycle;
        this.$file = file;
        this.$onResult = onResult;
        super(1);
    }

    @Override
    public final Unit invoke(Boolean permissionGranted) {
        // Anything but TRUE, including null, shows a toast and stops without calling onResult.
        if (!Intrinsics.areEqual((Object) permissionGranted, (Object) Boolean.TRUE)) {
            AppUtilsKt.showResToast(R.string.rpc_toast_long_connection_access);
            return Unit.INSTANCE;
        }
        kotlinx.coroutines.internal.e_2 scope = ApkInstallUtils.scope;
        Context context = this.$context;
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // Let the user allow installs from unknown sources for this app
        Uri uri = Uri.parse("package:" + Utils.getApp().getPackageName());
        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
        androidx.lifecycle.k_2 lifecycle = this.$this_installApk;
        // The file and onResult go on to ApkInstallUtils$installApk$3$1. This handler reports no
        // result itself.
        lifecycle.a(new ApkInstallUtils$installApk$3$1(context, lifecycle, this.$file, this.$onResult));
        return Unit.INSTANCE;
    }
}
