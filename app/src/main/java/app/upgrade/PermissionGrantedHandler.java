/*
 * Zero-argument callback passed last to requestPermissionsSimple, whose log text reports that all
 * permissions were granted. Like the denied handler, it only logs at debug level under the
 * dialog's fragment name when a static flag is set, and it publishes no result itself.
 */
package app.upgrade;

import kotlin.jvm.functions.Function0;

import android.util.Log;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PermissionGrantedHandler extends Lambda implements Function0 {

    public final PermissionRequestDialog dialog;

    public PermissionGrantedHandler(PermissionRequestDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        String tag = AppUiUtils.getFragmentSimpleName(dialog);
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "All permission is grant!".toString());
        }
        return Unit.INSTANCE;
    }
}
