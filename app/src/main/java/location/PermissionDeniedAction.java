/*
 * Denial callback for a permission request. It reports a failed result to callback only when mode
 * is 2.
 */
package location;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PermissionDeniedAction extends Lambda implements Function0 {
    public final int mode;
    public final PermissionManager.PermissionCallback callback;
    public final PermissionManager.PermissionRequest request;

    public PermissionDeniedAction(int mode, PermissionManager.PermissionCallback callback, PermissionManager.PermissionRequest request) {
        super(0);
        this.mode = mode;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Every mode other than 2 does nothing, and a null callback is skipped as well.
        if (this.mode == 2) {
            PermissionManager.PermissionCallback callback = this.callback;
            if (callback != null) {
                // Reports the request's whole permission list as not granted, not the individual
                // denied entries.
                callback.onResult(request.permissions, false);
            }
        }
        return Unit.INSTANCE;
    }
}
