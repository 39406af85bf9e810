/*
 * Decides what follows a permission check, acting as the PermissionCallback that
 * CheckPermissionsAction hands to the permission handler. onResult picks one of three outcomes: a
 * rationale dialog, a go-to-settings dialog, or a direct report to the caller's callback.
 * onRationale only forwards to that callback. Each dialog goes through DialogHost.presenter with a
 * proceed and a decline action, and neither runs when the presenter is null.
 */
package location;

import android.app.Activity;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RationaleHandler implements PermissionManager.PermissionCallback {

    /**
     * Text of the rationale dialog; CheckPermissionsAction passes its rationaleMessage here.
     */
    public final String reason;
    public final boolean showRationale;
    public final String goSettingsMessage;
    public final PermissionManager.PermissionCallback callback;
    public final int rationaleDeniedStrategy;
    /**
     * Runs when the user proceeds from the rationale dialog; from CheckPermissionsAction it
     * restarts the whole request.
     */
    public final Function0<Unit> rationaleAction;
    public final int goSettingsDeniedStrategy;
    public final Activity activity;

    public RationaleHandler(
            String reason,
            boolean showRationale,
            String goSettingsMessage,
            PermissionManager.PermissionCallback callback,
            int rationaleDeniedStrategy,
            Function0<Unit> rationaleAction,
            int goSettingsDeniedStrategy,
            Activity activity
    ) {
        this.reason = reason;
        this.showRationale = showRationale;
        this.goSettingsMessage = goSettingsMessage;
        this.callback = callback;
        this.rationaleDeniedStrategy = rationaleDeniedStrategy;
        this.rationaleAction = rationaleAction;
        this.goSettingsDeniedStrategy = goSettingsDeniedStrategy;
        this.activity = activity;
    }

    @Override
    public final void onResult(List<String> permissions, boolean granted) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");

        boolean showRationale = this.showRationale;
        PermissionManager.PermissionCallback callback = this.callback;

        String reason = this.reason;

        // The rationale branch applies only to a denial with non-blank reason text. Proceeding
        // reruns rationaleAction, and declining reports through RationaleDeniedCallback according
        // to rationaleDeniedStrategy.
        if ((!granted && reason.length() > 0) && !StringsKt.isBlank(reason)) {


            int rationaleDeniedStrategy = this.rationaleDeniedStrategy;
            Function0 deniedCallback = new RationaleDeniedCallback(
                       permissions, callback, rationaleDeniedStrategy, granted
            );

            Function0<Unit> proceedAction = this.rationaleAction;
            Function0 proceedCallback = new RationaleProceedAction(
                    proceedAction
            );

            DialogHost.DialogPresenter presenter = DialogHost.presenter;
            if (presenter != null) {
                presenter.show(
                        reason,
                        showRationale,
                        proceedCallback,
                        deniedCallback
                );
            }
            return;
        }

        // Reached when granted is true or the reason is blank. For example, granted false with an
        // empty reason, or granted true with any reason, shows the settings dialog whenever
        // goSettingsMessage has text.
        if (goSettingsMessage.length() > 0 && !StringsKt.isBlank(goSettingsMessage)) {


            int goSettingsDeniedStrategy = this.goSettingsDeniedStrategy;
            Function0 deniedCallback = new GoSettingsDeniedCallback(
                    permissions, callback, goSettingsDeniedStrategy, granted
            );

            Activity activity = this.activity;

            // goSettingsDeniedStrategy doubles as the request code that PermissionResultHandler
            // compares with 2.
            Function0 requestCallback = new RequestPermissionsAction(
                    activity, permissions, callback, goSettingsDeniedStrategy, granted
            );


            DialogHost.DialogPresenter presenter = DialogHost.presenter;
            if (presenter != null) {
                presenter.show(
                        goSettingsMessage,
                        showRationale,
                        requestCallback,
                        deniedCallback
                );
            }
            return;
        }

        // With both messages blank, no dialog is shown and the result goes straight to the
        // callback, if one was given.
        if (callback != null) {
            callback.onResult(permissions, granted);
        }
    }

    @Override
    public final void onRationale(List permissions) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");

        PermissionManager.PermissionCallback callback = this.callback;
        if (callback != null) {
            callback.onRationale(permissions);
        }
    }
}
