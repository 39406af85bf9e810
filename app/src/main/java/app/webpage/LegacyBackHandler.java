/*
 * Toolbar theme callback for WebLegacyFragment: true turns on light status-bar styling for the
 * fragment's activity and false clears it. Nothing happens once the fragment has no activity.
 */
package app.webpage;

import app.ui.base.WindowStyler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;

public final class LegacyBackHandler extends Lambda implements Function1 {
    public final WebLegacyFragment fragment;
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            if (zBooleanValue) {
                WindowStyler.Companion.setLightStatusBar(activity);
            } else {
                WindowStyler.Companion.clearLightStatusBar(activity);
            }
        }
        return Unit.INSTANCE;
    }
    public LegacyBackHandler(WebLegacyFragment webLegacyFragment) {
        super(1);
        this.fragment = webLegacyFragment;
    }
}
