/*
 * Static helper that stores an IBinder in a Bundle under a key by delegating to Bundle.putBinder.
 */
package app.compat2;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderKt {
    public static final void putBinderCompat(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
