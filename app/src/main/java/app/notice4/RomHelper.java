/*
 * Device helpers for app settings screens. The brand checks lowercase Build.BRAND under Locale.US
 * and compare it exactly with fixed names. The remaining methods start an app's launch intent,
 * open a background-optimisation settings screen with a fallback to the app-details page, ask
 * whether battery optimisation is ignored for this app, or start an explicit component.
 * autostartIntents is a fixed table of explicit intents for one vendor's system-manager screens,
 * and no method in this class starts it.
 */
package app.notice4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Locale;

public final class RomHelper {

    /**
     * Entries use two forms: a ComponentName built from package and class, and unflattenFromString
     * on "package/class", where a class starting with "." is resolved against the package, so some
     * targets appear twice.
     */
    public static final Intent[] autostartIntents = {
        new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),  // HUAWEI
        new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),             // HUAWEI
        new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")), // HUAWEI

        new Intent().setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")),  // HUAWEI
        new Intent().setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")), // HUAWEI
        new Intent().setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity"))   // HUAWEI
    };

    public static boolean isHuawei() {
        // A null BRAND gives false; Locale.US keeps the lowercasing independent of the device
        // locale, and either of two names counts as a match.
        return Build.BRAND != null
            && (Build.BRAND.toLowerCase(Locale.US).equals("huawei") || Build.BRAND.toLowerCase(Locale.US).equals("honor"));
    }

    public static boolean isOppo() {
        return Build.BRAND != null
            && (Build.BRAND.toLowerCase(Locale.US).equals("oppo") || Build.BRAND.toLowerCase(Locale.US).equals("realme"));
    }

    public static boolean isVivo() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("vivo");
    }

    public static boolean isSamsung() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("samsung");
    }

    public static boolean isLetv() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("letv");
    }

    public static boolean isOnePlus() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("oneplus");
    }

    public static boolean isXiaomi() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("xiaomi");
    }

    public static boolean isSmartisan() {
        return Build.BRAND != null
            && Build.BRAND.toLowerCase(Locale.US).equals("smartisan");
    }

    public static void launchApp(Context context, String pkg) {
        // Returns null when the package is missing or has no launchable activity, in which case
        // nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void openBackgroundSettings(Context context) {
        try {
            // If the activity does not exist, startActivity throws, and control moves to the
            // fallback below.
            startComponent(
                context,
                "com.android.settings",
                "com.android.settings.Settings$BgOptimizeAppListActivity"
            );
        } catch (Exception e) {
            // Fallback opens the system app-details page for this package via a URI of the form
            // "package:<name>"; any failure there is swallowed, so the method never throws.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        Object service = context.getSystemService(Context.POWER_SERVICE);
        // A missing service, or one that is not a PowerManager, yields false.
        PowerManager manager = service instanceof PowerManager ? (PowerManager) service : null;
        return manager != null ? manager.isIgnoringBatteryOptimizations(context.getPackageName()) : false;
    }

    public static void startComponent(Context context, String pkg, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        // NEW_TASK allows starting from a non-Activity context; exceptions are not caught here,
        // which is how openBackgroundSettings learns it must fall back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
