package app.navigation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a NavigationHost that records each call (method name and arguments) in order. */
public final class RecordingHost {
    public final List<Object[]> calls = new ArrayList<>();
    public final NavigationHost host = (NavigationHost) Proxy.newProxyInstance(
            NavigationHost.class.getClassLoader(), new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "RecordingHost";
                }
                Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                call[0] = method.getName();
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                calls.add(call);
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
            });

    /** The first recorded call of method whose first argument equals first (null matches null), or null. */
    public Object[] find(String method, Object first) {
        for (Object[] call : calls) {
            if (call[0].equals(method) && call.length > 1 && java.util.Objects.equals(first, call[1])) {
                return call;
            }
        }
        return null;
    }

    /** A router that records each page result (setProperty: result, page class) and does nothing else. */
    public static NavigationHost recordingRouter(List<Object[]> results) {
        return recordingRouter(results, new ArrayList<>());
    }

    /**
     * The same, also recording each route pushed (pushRoute/pushRouteWithCallback: route, args, ...). Unlike a
     * RecordingHost it runs the host's default methods, so their calls reach the recorded ones.
     */
    public static NavigationHost recordingRouter(List<Object[]> results, List<Object[]> pushes) {
        return (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setProperty")) {
                        results.add(args);
                    }
                    if (!method.isDefault() && method.getName().startsWith("pushRoute")) {
                        pushes.add(args);
                    }
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
    }
}
