/*
 * Configures and starts Bugly crash reporting as a startup initializer. It builds a UserStrategy
 * from the application context with a device ID, a cleaned device model, a channel, an app
 * version, the package name and a CrashCallback that holds this instance. It then sets development
 * mode and starts the report from the same flag. Development mode is on only when the debugFlag
 * function returns true.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import app.holder.ListenerHolder;

import app.ids.UuidHelper;

import kotlin.jvm.internal.Intrinsics;

import app.startup2.Initializer;

import app.text.StringUtils;

import cn.jalvatra.android.App;

import com.google.gson.internal.g_2;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;
import java.util.regex.Pattern;

public final class BuglyInitializer implements Initializer {

    public final String appId;
    /**
     * Supplies extra key-value pairs that CrashCallback merges into each type-0 crash report.
     */
    public final Function0<Map<String, String>> userInfoProvider;
    public final Function0<Boolean> debugFlag;

    public BuglyInitializer(final String appId) {
        this.appId = appId;
        userInfoProvider = (Function0<Map<String, String>>) (Function0) App.ParamsProvider.INSTANCE;
        debugFlag = App.PlatformCheck.INSTANCE;
    }

    @Override
    public Object initialize(Context context, Continuation<? super Unit> continuation) {
        Context application = context.getApplicationContext();
        String deviceId = UuidHelper.getUuid();

        Intrinsics.checkNotNullExpressionValue(application, "application");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setDeviceID(deviceId);

        String deviceModel = Build.MODEL;
        // Spaces in the model become underscores, so "Pixel 7 Pro" is reported as "Pixel_7_Pro".
        if (deviceModel != null && StringUtils.contains(deviceModel, (CharSequence)" ", false)) {
            Pattern nativePattern = Pattern.compile(" ");
            Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
            deviceModel = nativePattern.matcher(deviceModel).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(deviceModel, "nativePattern.matcher(in…).replaceAll(replacement)");
        }
        // A null or empty model is reported as "unknown" rather than left blank.
        boolean empty = deviceModel == null || deviceModel.length() == 0 ? true : false;
        strategy.setDeviceModel(empty ? "unknown" : deviceModel);
        strategy.setAppChannel(ListenerHolder.provider.getId());
        ListenerHolder.provider.getVersion();
        // The reported version is this constant. The provider's getVersion result on the line
        // above is not used.
        strategy.setAppVersion("1.2.6");
        strategy.setAppPackageName(application.getPackageName());
        strategy.setCrashHandleCallback(new CrashCallback(this));

        // The provider is still queried, but only the debug flag enables development mode.
        boolean debug = false;
        if (!debugFlag.invoke()) {
            ListenerHolder.provider.isDebug();
        } else {
            debug = true;
        }
        // Both Bugly calls get the same debug value, and the device flag is set before
        // initCrashReport starts reporting.
        CrashReport.setIsDevelopmentDevice(application, debug);
        CrashReport.initCrashReport(application, appId, debug, strategy);

        if (g_2.b) Log.d("INIT", "bugly init done");
        // Returns Unit at once without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}
