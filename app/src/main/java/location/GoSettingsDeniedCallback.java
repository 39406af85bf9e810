/*
 * Runs when the user declines the go-to-settings dialog shown by RationaleHandler. It reports the
 * stored permissions and granted flag to the callback only when the strategy equals 2. Any other
 * strategy, or a null callback, ends the request without a result.
 */
package location;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GoSettingsDeniedCallback extends Lambda implements Function0 {

    public final int strategy;
    public final PermissionManager.PermissionCallback callback;
    public final List<String> permissions;
    public final boolean granted;

    public GoSettingsDeniedCallback(List<String> permissions, PermissionManager.PermissionCallback callback, int strategy, boolean granted) {
        super(0);

        this.strategy = strategy;
        this.callback = callback;
        this.permissions = permissions;
        this.granted = granted;
    }

    @Override
    public final Object invoke() {
        if (strategy == 2) {
            PermissionManager.PermissionCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(permissions, granted);
            }
        }
        return Unit.INSTANCE;
    }
}
