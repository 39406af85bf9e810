/*
 * Proceed action of the go-to-settings dialog: asks PermissionManager.handler to request the
 * stored permissions from the activity. A PermissionResultHandler receives the answer. The
 * requestCode and granted values are not used here. They pass to that result handler, which
 * reports to the callback only when requestCode equals 2.
 */
package location;

import android.app.Activity;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RequestPermissionsAction extends Lambda implements Function0 {

    public final Activity activity;
    public final List<String> permissions;
    public final PermissionManager.PermissionCallback callback;
    public final int requestCode;
    public final boolean granted;

    public RequestPermissionsAction(Activity activity, List<String> permissions, PermissionManager.PermissionCallback callback, int requestCode, boolean granted) {
        super(0);

        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
        this.requestCode = requestCode;
        this.granted = granted;
    }

    @Override
    public final Object invoke() {
        PermissionResultHandler resultCallback = new PermissionResultHandler(
                permissions,
                callback,
                requestCode,
                granted
        );

        List<String> permissions = this.permissions;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Activity activity = this.activity;
        // A null activity makes this a no-op with no callback; otherwise an unset
        // PermissionManager.handler throws IllegalStateException.
        if (activity != null) {
            PermissionManager.PermissionHandler handler = PermissionManager.handler;
            if (handler == null) {
                throw new IllegalStateException(
                        "EasyPerm not init".toString()
                );
            }

            handler.requestPermissions(
                    activity,
                    permissions,
                    resultCallback
            );
        }
        return Unit.INSTANCE;
    }
}
