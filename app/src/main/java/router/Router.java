package router;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationHost;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The app's navigation host as the web page uses it: the host itself, plus the names the page calls
 * it by (is a route on screen, close a page with its result, open a route for a result).
 */
public interface Router extends NavigationHost {

    /** Whether the route is on screen now. */
    default boolean isShowing(String route) {
        return isRouteActive(route);
    }

    /** Closes the page and hands its result to whoever opened it (null: no result). */
    default void finish(Fragment page, Object result) {
        showFragment(page, result);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Opens route with args; callback gets the route's result. flags: the usual default mask. */
        public static void open(Router router, String route, Map args, Function1 callback, int flags) {
            NavigationHost.RequestClientCompanion.open(router, route, args, callback, flags);
        }
    }
}
