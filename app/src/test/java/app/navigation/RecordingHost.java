package app.navigation;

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
}
