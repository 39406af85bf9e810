/*
 * Starts a permission request that can pass through an optional reason dialog, then a check whose
 * denial leads RationaleHandler to a rationale or go-to-settings dialog. requestWithRationale
 * builds a ShowRationaleAction and a CheckPermissionsAction around the same request. It then
 * either runs the check at once or first asks the user through DialogHost.presenter.
 * requestWithDefaults fills omitted arguments from a bit mask and delegates.
 */
package location;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PermissionRequestKt {

    public static final void requestWithRationale(
            PermissionManager.PermissionRequest permissionRequest,
            String reason,
            String rationaleMsg,
            String goSettingsMsg,
            int rationalDeniedStrategy,
            int goSettingsDeniedStrategy,
            int reasonConfirmDeniedStrategy,
            boolean showRationale,
            PermissionManager.PermissionCallback callback
    ) {
        Intrinsics.checkNotNullParameter(permissionRequest, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(rationaleMsg, "rationaleMsg");
        Intrinsics.checkNotNullParameter(goSettingsMsg, "goSettingsMsg");
        Intrinsics.checkNotNullParameter(
                rationalDeniedStrategy,
                "rationalDeniedStrategy"
        );
        Intrinsics.checkNotNullParameter(
                goSettingsDeniedStrategy,
                "goSettingsDeniedStrategy"
        );
        Intrinsics.checkNotNullParameter(
                reasonConfirmDeniedStrategy,
                "reasonConfirmDeniedStrategy"
        );

        Context context = permissionRequest.context;
        // Dialogs and permission prompts need an Activity; with any other Context the call returns
        // without asking and without invoking the callback.
        Activity activity = (Activity) ((context instanceof Activity) ? context : null);
        if (activity == null) {
            return;
        }

        // ShowRationaleAction calls back into this method with an empty reason, so proceeding from
        // the rationale dialog reruns the check without the reason dialog.
        ShowRationaleAction showRationaleAction = new ShowRationaleAction(
                permissionRequest,
                rationaleMsg,
                goSettingsMsg,
                rationalDeniedStrategy,
                goSettingsDeniedStrategy,
                reasonConfirmDeniedStrategy,
                showRationale,
                callback
        );

        PermissionManager.PermissionRequest request = permissionRequest;

        CheckPermissionsAction checkPermissionsAction = new CheckPermissionsAction(
                request,
                rationaleMsg,
                showRationale,
                goSettingsMsg,
                callback,
                rationalDeniedStrategy,
                showRationaleAction,
                goSettingsDeniedStrategy,
                activity
        );

        // An empty or whitespace-only reason means there is no reason dialog, and the check runs
        // immediately.
        if ((!(reason.length() > 0) || StringsKt.isBlank(reason))) {
            checkPermissionsAction.invoke();
            return;
        }


        // Past this point an unset PermissionManager.handler throws IllegalStateException before
        // any dialog appears.
        Intrinsics.checkNotNullParameter(context, "context");

        List<String> permissions = request.permissions;
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        PermissionManager.PermissionHandler handler = PermissionManager.handler;
        if (handler == null) {
            throw new IllegalStateException(
                    "EasyPerm not init".toString()
            );
        }

        boolean allGranted = handler.isGranted(
                context,
                permissions
        );
        // When everything is already granted, the reason dialog is skipped because there is
        // nothing to explain.
        if (allGranted) {
            checkPermissionsAction.invoke();
            return;
        }


        // Proceeding from the reason dialog runs the check. Declining goes to
        // PermissionDeniedAction with reasonConfirmDeniedStrategy, the callback and the request.
        ForwardingAction proceedCallback = new ForwardingAction(
                checkPermissionsAction
        );

        PermissionDeniedAction deniedCallback = new PermissionDeniedAction(
                reasonConfirmDeniedStrategy,
                callback,
                request
        );


        DialogHost.DialogPresenter presenter = DialogHost.presenter;
        // Without a registered presenter the reason dialog never appears, and the request stops
        // here with no callback.
        if (presenter != null) {
            presenter.show(
                    reason,
                    true,
                    proceedCallback,
                    deniedCallback
            );
        }
    }

    /**
     * Worked example: mask 5 (bits 1 and 4) yields an empty reason and the fixed default settings
     * message, and keeps rationaleMsg, both strategies and the callback. The empty reason then
     * makes requestWithRationale run the check without a reason dialog.
     */
    public static void requestWithDefaults(
            PermissionManager.PermissionRequest param,
            String reason, String rationaleMsg, String goSettingsMsg,
            int rationalDeniedStrategy, int goSettingsDeniedStrategy,
            PermissionManager.PermissionCallback callback,
            int mask
    ) {
        // Each set bit in mask replaces the matching argument with its default value.
        String defaultReason = (mask & 1) != 0 ? "" : reason;
        String defaultRationaleMsg = (mask & 2) != 0 ? "" : rationaleMsg;
        String defaultGoSettingsMsg = (mask & 4) != 0 ? "无法获取权限，请在设置中打开权限。" : goSettingsMsg;
        int defaultRationalDenied = (mask & 8) != 0 ? 1 : rationalDeniedStrategy;
        int defaultGoSettingsDenied = (mask & 16) != 0 ? 1 : goSettingsDeniedStrategy;
        // These two take no matching parameter. Bit 32 alone picks 1 over 0, and bit 64 alone
        // makes showRationale true, so a mask of 0 gives 0 and false.
        int defaultReasonConfirmDenied = (mask & 32) != 0 ? 1 : 0;
        boolean defaultShowRationale = (mask & 64) != 0;
        PermissionManager.PermissionCallback defaultCallback = (mask & 128) != 0 ? null : callback;

        requestWithRationale(
                param,
                defaultReason,
                defaultRationaleMsg,
                defaultGoSettingsMsg,
                defaultRationalDenied,
                defaultGoSettingsDenied,
                defaultReasonConfirmDenied,
                defaultShowRationale,
                defaultCallback
        );
    }
}
