/*
 * Exposes the device's Android API level, read once when the class loads.
 */
package app.platform;

import android.os.Build;

public final class AndroidVersion {

    public static final int sdkInt = Build.VERSION.SDK_INT;

}
