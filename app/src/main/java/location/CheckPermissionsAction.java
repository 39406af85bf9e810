/*
 * Performs the permission-check step of a request and routes its outcome into a RationaleHandler
 * built from the stored messages, strategies, callback and activity. When the global
 * PermissionManager handler reports every requested permission as granted, the handler's
 * onRationale runs at once. Otherwise the request goes to that handler's showRationale, with the
 * RationaleHandler passed as its callback. From requestWithRationale, the stored rationaleAction
 * is a ShowRationaleAction that reruns the whole request, so proceeding from the rationale dialog
 * repeats this check.
 */
package location;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CheckPermissionsAction extends Lambda implements Function0 {

    public final PermissionManager.PermissionRequest request;
    public final String rationaleMessage;
    public final boolean showRationale;
    public final String goSettingsMessage;
    public final PermissionManager.PermissionCallback callback;
    public final int rationaleDeniedStrategy;
    /**
     * Typed as a plain Function0, so RationaleHandler can run it as the proceed action without
     * knowing that it restarts the request.
     */
    public final Function0<Unit> rationaleAction;
    public final int goSettingsDeniedStrategy;
    public final Activity activity;

    public CheckPermissionsAction(
            PermissionManager.PermissionRequest request,
            String rationaleMessage,
            boolean showRationale,
            String goSettingsMessage,
            PermissionManager.PermissionCallback callback,
            int rationaleDeniedStrategy,
            ShowRationaleAction rationaleAction,
            int goSettingsDeniedStrategy,
            Activity activity
    ) {
        super(0);

        this.request = request;
        this.rationaleMessage = rationaleMessage;
        this.showRationale = showRationale;
        this.goSettingsMessage = goSettingsMessage;
        this.callback = callback;
        this.rationaleDeniedStrategy = rationaleDeniedStrategy;
        this.rationaleAction = rationaleAction;
        this.goSettingsDeniedStrategy = goSettingsDeniedStrategy;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        int rationaleDeniedStrategy = this.rationaleDeniedStrategy;
        PermissionManager.PermissionCallback callback = this.callback;

        Function0<Unit> proceedAction = this.rationaleAction;

        int goSettingsDeniedStrategy = this.goSettingsDeniedStrategy;

        Activity activity = this.activity;
        // rationaleMessage becomes the handler's reason, the text of the rationale dialog shown
        // after a denial.
        RationaleHandler handler = new RationaleHandler(
                rationaleMessage,
                showRationale,
                goSettingsMessage,
                callback,
                rationaleDeniedStrategy,
                proceedAction,
                goSettingsDeniedStrategy,
                activity
        );

        PermissionManager.PermissionRequest request = this.request;

        Context context = request.context;
        Intrinsics.checkNotNullParameter(context, "context");

        List<String> permissions = request.permissions;
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // PermissionManager.handler must be set before any check; when it is null, the call throws
        // IllegalStateException instead of reporting to the callback.
        PermissionManager.PermissionHandler handler1 = PermissionManager.handler;
        if (handler1 == null) {
            throw new IllegalStateException(
                    "EasyPerm not init".toString()
            );
        }

        boolean allGranted = handler1.isGranted(context, permissions);

        if (allGranted) {
            handler.onRationale(permissions);
        } else {
            // The handler is read again here; if it is null at this point, nothing is shown and no
            // callback fires.
            PermissionManager.PermissionHandler currentHandler = PermissionManager.handler;
            if (currentHandler != null) {
                currentHandler.showRationale(request, handler);
            }
        }

        return Unit.INSTANCE;
    }
}
