/*
 * Resolves the label of the running app through the PackageManager, for use as a lazy value. It
 * returns the empty string in three cases: the package name is blank, no package info comes back,
 * or the package is not found. In the last case the stack trace is printed.
 */
package app.route;

import kotlin.jvm.functions.Function0;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

public final class AppNameResolver extends Lambda<String> implements Function0<String> {
    public static final AppNameResolver INSTANCE = new AppNameResolver();

    public AppNameResolver() {
        super(0);
    }

    @Override
    public final String invoke() {
        String packageName = Utils.getApp().getPackageName();
        String appName = "";
        // isSpace treats null, empty and whitespace-only names as blank, so the PackageManager
        // lookup is skipped for them.
        if (!StringUtils.isSpace(packageName)) {
            try {
                PackageManager pm = Utils.getApp().getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intrinsics.checkNotNullExpressionValue((Object) appName, "getAppName()");
        return appName;
    }
}
