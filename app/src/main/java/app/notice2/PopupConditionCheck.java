/*
 * Decides whether a real-time popup may appear now. The checks run in a fixed order: the user is
 * logged in, CallState can accept a call, the current screen is not a BaseRouterDialog, its __path
 * argument is not a call or web screen, and the fragment manager has not saved state. The first
 * failing check ends the chain with false and, when logging is enabled, a debug line naming that
 * reason; passing all of them yields true.
 */
package app.notice2;

import android.os.BaseBundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.call.CallState;
import app.navigation.NavigationHost;
import app.ui.base.BaseRouterDialog;

import cn.jalvatra.android.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupConditionCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final MainActivity activity;
    /**
     * The login state is captured when the check is built, so a state change needs a new instance.
     */
    public final boolean loggedIn;

    public PopupConditionCheck(MainActivity mainActivity, boolean z) {
        super(0);
        this.activity = mainActivity;
        this.loggedIn = z;
    }

    @Override
    public final Boolean invoke() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean loggedIn = this.loggedIn;
        boolean z = false;
        if (!loggedIn) {
            if (com.google.gson.internal.g_2.b) {
                Log.d("POPUP_CONDITION_CHECK", "reason not login".toString());
            }
        } else if (!CallState.instance.canAcceptCall()) {
            if (com.google.gson.internal.g_2.b) {
                Log.d("POPUP_CONDITION_CHECK", "call manager is not available".toString());
            }
        } else {
            NavigationHost navigationHost = activity.getRouter();
            if (navigationHost.getCurrent() instanceof BaseRouterDialog) {
                if (com.google.gson.internal.g_2.b) {
                    Log.d("POPUP_CONDITION_CHECK", "current is modal".toString());
                }
            } else {
                Fragment current = navigationHost.getCurrent();
                BaseBundle arguments;
                String string;
                // A null current fragment or missing arguments leave the path null, which matches
                // none of the names below and so passes these checks.
                if (current != null && (arguments = current.getArguments()) != null) {
                    string = arguments.getString("__path");
                } else {
                    string = null;
                }
                if (Intrinsics.areEqual(string, "ttCall") || Intrinsics.areEqual(string, "ttCallUIFu")) {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("POPUP_CONDITION_CHECK", "current in call".toString());
                    }
                } else if (Intrinsics.areEqual(string, "web")) {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("POPUP_CONDITION_CHECK", "current in web".toString());
                    }
                } else if (activity.getSupportFragmentManager().isStateSaved()) {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("POPUP_CONDITION_CHECK", "fragment is state saved".toString());
                    }
                } else {
                    z = true;
                }
            }
        }
        // Example: logged in, call available, not a dialog and path "web" give false, with
        // "current in web" logged.
        return Boolean.valueOf(z);
    }
}
