/*
 * Pops the current call route off the activity's router as a no-argument callback, which
 * SwitchToFabUiContinuation hands to postDelayed with zero delay. invoke looks the route up from
 * CallService each time it runs, so it acts on whatever route is current at that moment rather
 * than when the callback was built.
 */
package app.call;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.navigation.NavigationHost;
import app.navigation.StackEntry;

import app.ui.base.BaseRouterActivity;

public final class CallRoutePopper extends Lambda<Unit> implements Function0<Unit> {
        public final BaseRouterActivity $navigator;

        public CallRoutePopper(BaseRouterActivity $navigator) {
                super(0);
                this.$navigator = $navigator;
        }

        @Override
        public final Unit invoke() {
                String route = CallService.getCallRoute();
                BaseRouterActivity navigator = this.$navigator;
                String inStack;
                // The two router lookups only shape the verbose log text; the pop below runs
                // whatever they return.
                boolean exists = navigator.getRouter().isRouteActive(route);
                if (exists) {
                        inStack = "inStack";
                } else {
                        inStack = "notInStack";
                }
                boolean exists2 = navigator.getRouter().containsRoute(route);
                String topMessage;
                if (exists2) {
                        topMessage = "isTop";
                } else {
                        topMessage = "isNotTop";
                }

                if (com.google.gson.internal.g_2.a) {
                        Fragment current = navigator.getRouter().getCurrent();
                        // Null-safe because the router may have no current fragment or top entry;
                        // the log then prints null.
                        String currentName = current != null ? current.getClass().getSimpleName() : null;
                        StackEntry topEntry = navigator.getRouter().getTopEntry();
                        String msg = "call route : " + route + ' ' + topMessage + ". " + inStack + " top=" + currentName
                                + ':' + (topEntry != null ? topEntry.getRoute() : null);
                        Log.v("OKIM/CALL", msg);
                }
                // Pops even when the route is not in the stack; what happens then is up to the
                // router's popRoute.
                NavigationHost.DefaultImpls.popRoute(navigator.getRouter(), route);
                if (com.google.gson.internal.g_2.a) {
                        Log.v("OKIM/CALL", "on pop call route: " + route + " done");
                }
                return Unit.INSTANCE;
        }
}
