/*
 * Static helpers that put a Size or a SizeF into a Bundle under a key, each forwarding directly to
 * the matching Bundle method.
 */
package app.compat2;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeKt {
    public static final void putSizeCompat(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static final void putSizeFCompat(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
