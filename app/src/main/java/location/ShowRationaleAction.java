/*
 * Restarts a permission request from the beginning with the same messages, strategies and callback
 * but an empty reason. It is the proceed action behind the rationale dialog: requestWithRationale
 * creates it and passes it through CheckPermissionsAction into RationaleHandler. With the reason
 * empty, the rerun skips the reason dialog and goes straight to the permission check. There each
 * denial can show the rationale dialog again.
 */
package location;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowRationaleAction extends Lambda implements Function0 {

    public final PermissionManager.PermissionRequest request;
    public final String rationaleMessage;
    public final String goSettingsMessage;
    public final int rationaleDeniedStrategy;
    public final int goSettingsDeniedStrategy;
    public final int reasonConfirmDeniedStrategy;
    public final boolean showRationale;
    public final PermissionManager.PermissionCallback callback;

    public ShowRationaleAction(
            PermissionManager.PermissionRequest request,
            String rationaleMessage,
            String goSettingsMessage,
            int rationaleDeniedStrategy,
            int goSettingsDeniedStrategy,
            int reasonConfirmDeniedStrategy,
            boolean showRationale,
            PermissionManager.PermissionCallback callback
    ) {
        super(0);

        this.request = request;
        this.rationaleMessage = rationaleMessage;
        this.goSettingsMessage = goSettingsMessage;
        this.rationaleDeniedStrategy = rationaleDeniedStrategy;
        this.goSettingsDeniedStrategy = goSettingsDeniedStrategy;
        this.reasonConfirmDeniedStrategy = reasonConfirmDeniedStrategy;
        this.showRationale = showRationale;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        PermissionManager.PermissionRequest permissionRequest = this.request;
        String rationaleMessage = this.rationaleMessage;
        String goSettingsMessage = this.goSettingsMessage;
        int rationaleDeniedStrategy = this.rationaleDeniedStrategy;
        int goSettingsDeniedStrategy = this.goSettingsDeniedStrategy;
        int reasonConfirmDeniedStrategy = this.reasonConfirmDeniedStrategy;
        boolean showRationale = this.showRationale;
        PermissionManager.PermissionCallback callback = this.callback;

        // The empty reason keeps the reason dialog from reappearing; a non-blank value here would
        // ask it again before every retry.
        PermissionRequestKt.requestWithRationale(
                permissionRequest,
                "",
                rationaleMessage,
                goSettingsMessage,
                rationaleDeniedStrategy,
                goSettingsDeniedStrategy,
                reasonConfirmDeniedStrategy,
                showRationale,
                callback
        );
        return Unit.INSTANCE;
    }
}
