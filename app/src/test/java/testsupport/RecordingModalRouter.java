package testsupport;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

/**
 * Stands in for the app's router as ModalRouter.instance: records every call whose first argument is a route name
 * (navigate, pushRoute, navigateTo, push...: the route comes first) and answers every call with null.
 */
public final class RecordingModalRouter {
    /** The arguments of each recorded call, in order. */
    public final List<Object[]> routes = new CopyOnWriteArrayList<>();

    private RecordingModalRouter() {
    }

    /** Installs a new recording router as ModalRouter.instance. */
    public static RecordingModalRouter install() {
        RecordingModalRouter router = new RecordingModalRouter();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        router.routes.add(args);
                    }
                    return null;
                });
        return router;
    }

    /** The first call that opened route (its name comes first), or null. */
    public Object[] opened(String route) {
        for (Object[] call : routes) {
            if (route.equals(call[0])) {
                return call;
            }
        }
        return null;
    }
}
