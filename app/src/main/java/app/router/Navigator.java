package app.router;

import app.navigation.NavigationHost;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The route stack under the name some screens push through: a {@link NavigationHost} (what
 * {@code ModalRouter.getInstance()} answers). {@link DefaultImpls} holds the push form with the
 * default-argument mask those screens call.
 */
public interface Navigator {

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Pushes {@code route} with {@code args} on {@code host}; {@code callback} receives the
         * pushed page's result. Bits of {@code mask} drop omitted arguments (see
         * NavigationHostDefaults.pushRouteWithCallback).
         */
        public static void pushRoute(NavigationHost host, String route, Map args, Function1 callback, int mask) {
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(host, route, args, callback, mask);
        }
    }
}
