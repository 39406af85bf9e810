// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport; its crash capture is
// native code that won't load on a JVM). Nothing is uploaded: initCrashReport installs an uncaught
// exception handler that asks the strategy's CrashHandleCallback for its extra data, logs the
// crash with it and the strategy's device and app fields, and passes the crash on to the handler
// that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean developmentDevice;
    private static boolean initialized;

    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;

        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private final Context context;
        private String deviceID;
        private String deviceModel;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setDeviceID(String deviceID) { this.deviceID = deviceID; return this; }
        public UserStrategy setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; return this; }
        public UserStrategy setAppChannel(String appChannel) { this.appChannel = appChannel; return this; }
        public UserStrategy setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
        public UserStrategy setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; return this; }
        public UserStrategy setCrashHandleCallback(CrashHandleCallback callback) { this.crashHandleCallback = callback; return this; }
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, final UserStrategy strategy) {
        if (initialized) {
            return;
        }
        initialized = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                CrashHandleCallback callback = strategy == null ? null : strategy.crashHandleCallback;
                String type = error.getClass().getName();
                String message = String.valueOf(error.getMessage());
                String stack = Log.getStackTraceString(error);
                Map<String, String> extra = null;
                byte[] extraData = null;
                if (callback != null) {
                    extra = callback.onCrashHandleStart(CrashHandleCallback.CRASHTYPE_JAVA_CRASH, type, message, stack);
                    extraData = callback.onCrashHandleStart2GetExtraDatas(CrashHandleCallback.CRASHTYPE_JAVA_CRASH, type, message, stack);
                }
                String device = strategy == null ? "" : ", device " + strategy.deviceID + " " + strategy.deviceModel
                        + ", " + strategy.appPackageName + " " + strategy.appVersion + " (" + strategy.appChannel + ")";
                Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ", dev " + developmentDevice
                        + device + "), extra " + extra + ", extra data " + (extraData == null ? 0 : extraData.length) + " bytes", error);
            } catch (Throwable ignored) {
                // A failing callback must not hide the crash itself.
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
