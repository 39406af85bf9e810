/*
 * Dialog button handler that dismisses the dialog, opens the system wireless settings screen from
 * the application context, then resumes the waiting continuation with false.
 */
package app.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import com.blankj.utilcode.util.Utils;

public final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation<Boolean> result;

    public WirelessSettingsClickListener(CancellableContinuation continuation) {
        this.result = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Started from the application object rather than an activity, using the flags set on the
        // intent. The settings screen is launched before the caller resumes.
        Utils.getApp().startActivity(
                new Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        .setFlags(268435456));
        this.result.resumeWith(false);
    }
}
