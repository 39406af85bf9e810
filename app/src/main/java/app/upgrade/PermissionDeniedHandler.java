/*
 * Single-argument callback passed to the permission request for the outcome whose log text reports
 * insufficient permissions. It only writes a debug log, tagged with the dialog's fragment name,
 * when a static flag is set, and returns Unit.
 */
package app.upgrade;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PermissionDeniedHandler extends Lambda implements Function1 {

    public final PermissionRequestDialog dialog;

    public PermissionDeniedHandler(PermissionRequestDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        String tag = AppUiUtils.getFragmentSimpleName(dialog);
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "some or all permission is insufficient!".toString());
        }
        return Unit.INSTANCE;
    }
}
