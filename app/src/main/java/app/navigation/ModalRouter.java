/*
 * Static home of the installed NavigationHost: instance is assigned from outside and read through
 * getInstance, which throws while unset. ctx and its aliases are a reflective proxy that looks up
 * the instance on every call, so they can be captured before a host is installed and still reach
 * whichever host is current. The open, get, Companion and DefaultImpls forms are thin wrappers
 * that push routes on a host or return that same instance.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ModalRouter {
    public static NavigationHost instance;
    public static Function3<? super StackEntry<?>, ? super Fragment, Object, Unit> onModalChanged;

    /**
     * Created on first access by MapFactory, giving an insertion-ordered map.
     */
    public static final Lazy<java.util.Map<Object, Object>> pendingArgs = (Lazy) LazyKt.lazy(MapFactory.INSTANCE);

    /**
     * The current host under the names some screens read it by. Each call on it goes to
     * getInstance() at the time of the call, so these follow whichever router is installed.
     */
    public static final NavigationHost ctx = forwardingHost();
    public static final NavigationHost requestClient = ctx;
    public static final NavigationHost host = ctx;

    private static NavigationHost forwardingHost() {
        return (NavigationHost) java.lang.reflect.Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[]{NavigationHost.class}, (proxy, method, args) -> {
                    // Object methods are answered by the proxy itself (identity equals and hash, a
                    // fixed toString), so they work even while no host is installed.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "ModalRouter.ctx";
                        }
                    }
                    try {
                        // Every NavigationHost call, default methods included, is resolved against
                        // getInstance() at call time. With no host installed, this throws
                        // UninitializedPropertyAccessException.
                        return method.invoke(getInstance(), args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwraps the reflective wrapper so callers see the host's own exception.
                        throw e.getCause();
                    }
                });
    }

    /** Pushes route (with args, when given) on host. */
    public static void open(NavigationHost host, String route) {
        host.pushRoute(route, null, null, null);
    }

    public static void open(NavigationHost host, String route, java.util.Map<String, ?> args) {
        host.pushRoute(route, args, null, null);
    }

    public static NavigationHost getInstance() {
        NavigationHost navigationHost = instance;
        if (navigationHost != null) {
            return navigationHost;
        }
        // This call always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /**
     * Same host as getInstance().
     */
    public static NavigationHost getHost() {
        return getInstance();
    }

    /** Same host as getInstance(). */
    public static NavigationHost get() {
        return getInstance();
    }

    /** Push forms with the default mask (see NavigationHost.RequestClientCompanion), as some screens call them here. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * The int is the default mask read by NavigationHostDefaults: bit 2 drops map and bit 0x10
         * drops callback, so i = 2 pushes with no arguments but keeps the callback.
         */
        public static void navigate(NavigationHost host, String str, java.util.Map map, kotlin.jvm.functions.Function1 callback, int i) {
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Same host as ModalRouter.getInstance(). */
        public static NavigationHost getInstance() {
            return ModalRouter.getInstance();
        }

        public static void open(NavigationHost host, String str, java.util.Map map, kotlin.jvm.functions.Function1 callback, int i) {
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }
}
