/*
 * Dialog button handler that dismisses the dialog and then, if a navigation host with a current
 * fragment exists, gives that host a PayResult built from code 1 and the stored type, keyed by the
 * current fragment's class.
 */
package app.webpage;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationHost;
import kotlin.jvm.internal.Intrinsics;

public final class ActionOneClickListener implements DialogInterface.OnClickListener {
    public final NavigationHost host;
    public final String type;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // This runs at click time, not at construction, so a listener built with a null type fails
        // only when its button is pressed.
        Intrinsics.checkNotNullParameter(this.type, "$type");
        dialogInterface.dismiss();
        NavigationHost navigationHost = this.host;
        if (navigationHost != null) {
            Fragment current = navigationHost.getCurrent();
            if (current == null) {
                return;
            }
            // With no host or no current fragment the click does nothing beyond the dismiss above.
            navigationHost.setProperty(new PayHandler.PayResult(1, this.type), current.getClass());
        }
    }
    public ActionOneClickListener(String str, NavigationHost navigationHost) {
        this.host = navigationHost;
        this.type = str;
    }
}
