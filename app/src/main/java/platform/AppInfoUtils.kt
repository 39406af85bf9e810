package platform

import android.os.Build

/** Facts about the device the app runs on. */
object AppInfoUtils {
    /** The Android API level of the device. */
    @JvmStatic
    val androidSDKVersion: Int
        get() = Build.VERSION.SDK_INT
}
