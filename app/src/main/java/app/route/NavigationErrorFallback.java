/*
 * Fallback run when navigation fails. It sends the user to the splash route or the home route,
 * depending on whether a session id exists. It logs the reset when com.google.gson.internal.g_2.d
 * is set.
 */
package app.route;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function3;
import app.login.LoginManager;
import app.navigation.NavigationHost;
import app.navigation.NavigationHost;
import app.navigation.StackEntry;
import app.notice2.RouteRegistry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigationErrorFallback extends Lambda<Unit> implements Function3<StackEntry, Fragment, Object, Unit> {
    public NavigationErrorFallback(RouteRegistry registry) {
        // registry::navigationErrorFallback: the reference's receiver; the fallback needs nothing of it.
        super(3);
    }

    @Override
    public final Unit invoke(StackEntry p1, Fragment p2, Object p3) {
        // Only the stack entry is required; the fragment and the third argument are never used.
        Intrinsics.checkNotNullParameter((Object) p1, "p0");
        String token = LoginManager.getSessionId();
        String route;
        // Without a session the app restarts from the splash screen
        if (token == null || token.length() == 0) {
            route = "/splash";
        } else {
            route = "/home";
        }
        if (com.google.gson.internal.g_2.d) {
            // With an empty session id, the logged text is "router callback error, reset to
            // /splash".
            String message = "router callback error, reset to ".concat(route);
            Log.e("ROUTER", String.valueOf(message), null);
        }
        // Navigation goes through NavigationHost.current(), not through the entry that failed.
        NavigationHost.current().navigate(route, null);
        return Unit.INSTANCE;
    }
}
