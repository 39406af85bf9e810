package location;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Performs the actual permission check. The outcome goes into a RationaleHandler built from the
 * captured messages and strategies.
 */
public final class CheckPermissionsAction extends bd.l_2 implements ad.a_2 {

    public final PermissionManager.PermissionRequest request;
    public final String rationaleMessage;
    public final boolean showRationale;
    public final String goSettingsMessage;
    public final PermissionManager.PermissionCallback callback;
    public final int rationaleDeniedStrategy;
    public final ad.a_2<pc.m_2> rationaleAction;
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
        // The rationale action is a ShowRationaleAction. Confirming the rationale dialog therefore
        // restarts the request with an empty reason.
        this.rationaleAction = rationaleAction;
        this.goSettingsDeniedStrategy = goSettingsDeniedStrategy;
        this.activity = activity;
    }

    @Override
    public final Object C() {

        int rationaleDeniedStrategy = this.rationaleDeniedStrategy;
        PermissionManager.PermissionCallback callback = this.callback;

        ad.a_2<pc.m_2> proceedAction = this.rationaleAction;

        int goSettingsDeniedStrategy = this.goSettingsDeniedStrategy;

        Activity activity = this.activity;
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
        bd.k_2.f(context, "context");

        List<String> permissions = request.permissions;
        bd.k_2.f(permissions, "permissions");

        PermissionManager.PermissionHandler handler1 = PermissionManager.handler;
        // This throws before any callback runs if PermissionManager.handler is unset.
        if (handler1 == null) {
            throw new IllegalStateException(
                    "EasyPerm not init".toString()
            );
        }

        boolean allGranted = handler1.isGranted(context, permissions);

        if (allGranted) {
            // When isGranted returns true, only onRationale is called, so callback.onResult is not
            // reached here.
            handler.onRationale(permissions);
        } else {
            // The handler is re-read here. If it is null at this point, nothing further happens
            // and no callback fires.
            PermissionManager.PermissionHandler currentHandler = PermissionManager.handler;
            if (currentHandler != null) {
                currentHandler.showRationale(request, handler);
            }
        }

        return pc.m_2.a;
    }
}
