package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;


import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import subrouter.BroadcastRegistry;
import subrouter.Router;

/**
 * Extends RoutePredicate, so every host must also answer test(route).
 */
public interface NavigationHost extends RoutePredicate, RouteCalls {

    void addListener(Function0<Unit> block);

    <T> Object awaitRoute(String str, String tag, Transition transition,
                          Function1<? super Map<String, Object>, Unit> function1, Continuation<? super T> continuation);

    boolean containsRoute(String str);

    void popTo(String str, MatchMode matchMode);

    StackEntry<?> peekRoute();

    void reset();

    void pushRoute(String str, Map<String, ? extends Object> map, String tag, Transition transition);

    Map<String, Object> resolveArgs(String str, Map<String, String> map);

    <T extends Fragment> void showFragment(T fragment, Object args);

    void replaceRoute(String str, Map<String, ? extends Object> map, String tag, Transition transition);

    void setProperty(Object obj, Class<?> cls);

    boolean isBusy();

    <T> void pushRouteWithCallback(String str, Map<String, ? extends Object> map, String tag, Transition transition,
                                   Function1<? super T, Unit> function1);

    void restoreState(FragmentActivity host, Bundle bundle);

    void close();

    boolean isRouteActive(String str);

    <T extends DialogFragment> void showModalFragment(
            T t, Object obj);

    Router createTransition(Fragment fragment, FragmentManager fragmentManager, int i, BroadcastRegistry.Listener routerInterceptor);

    Fragment getCurrent();

    /** The shared host (ModalRouter's), under the names some screens ask for it by. */
    /** The current host (ModalRouter.ctx: calls go to whichever router is installed). */
    NavigationHost instance = ModalRouter.ctx;

    static NavigationHost current() {
        return ModalRouter.getInstance();
    }

    static NavigationHost get() {
        return ModalRouter.getInstance();
    }

    /** The static call forms (RequestClientCompanion), reached through this constant as some screens write them. */
    RequestClientCompanion requestClient = new RequestClientCompanion();

    /** Shows fragment with args (showFragment, under the name some pages call it by). */
    default <T extends Fragment> void show(T fragment, Object args) {
        showFragment(fragment, args);
    }

    /** Closes page with result: the result goes to whoever pushed it (see setProperty). */
    default void dismissWithResult(Fragment page, Object result) {
        setProperty(result, page.getClass());
    }

    /** Closes page with result (dismissWithResult under the name the session panels call it by). */
    default void close(Fragment page, Object result) {
        dismissWithResult(page, result);
    }

    /** Closes page with result (dismissWithResult under the name the gallery sheet calls it by). */
    default void popFragment(Fragment page, Object result) {
        dismissWithResult(page, result);
    }

    /** Pushes route with args on host (the static forms some pages call through the interface). */
    static void show(NavigationHost host, String route, Map<String, ?> args) {
        host.pushRoute(route, args, null, null);
    }

    static void pushRoute(NavigationHost host, String route, Map<String, ?> args) {
        host.pushRoute(route, args, null, null);
    }

    static void navigate(NavigationHost host, String route, Map<String, ?> args) {
        host.pushRoute(route, args, null, null);
    }

    /** The entry on top of the stack (peekRoute), or null while none is shown. */
    default StackEntry<?> getTopEntry() {
        return peekRoute();
    }

    /** The pop forms with the default match mode (Inclusive), as some screens call them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void popRoute(NavigationHost host, String route) {
            NavigationHostDefaults.popTo(host, route);
        }

        /** Pushes route with args (and callback) on host; the mask as Companion.pushRoute reads it. */
        public static void navigate(NavigationHost host, String route, Map args, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, route, args, callback, i);
        }
    }

    /** Push forms with the default mask, under the name some screens call them by. */
    final class Companion {
        private Companion() {
        }

        public static void pushRoute(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushRouteWithCallback(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }

    void removeIf(Function1<? super StackEntry<?>, Boolean> function1);

    /**
     * Fill-ins for omitted arguments. A set bit in i replaces that argument with null, and bits
     * not listed are ignored.
     */
    public final class NavigationHostDefaults {

        public static void pushRoute(NavigationHost navigationHost, String str,
                                     Map map, int i) {
            // Bit 2 drops map. tag and transition are always passed as null.
            if ((i & 2) != 0) {
                map = null;
            }
            navigationHost.pushRoute(str, map, null, null);
        }

        public static void popTo(NavigationHost navigationHost, String str) {
            // Omitting the mode always means MatchMode.Inclusive.
            navigationHost.popTo(str, MatchMode.Inclusive);
        }

        public static void replaceRoute(NavigationHost navigationHost, String str,
                                        Map map, Transition transition, int i) {
            // Bit 2 drops map and bit 8 drops transition, so i = 10 drops both. tag is always
            // null.
            if ((i & 2) != 0) {
                map = null;
            }
            if ((i & 8) != 0) {
                transition = null;
            }
            navigationHost.replaceRoute(str, map, null, transition);
        }

        public static Object awaitRoute(NavigationHost
                                                navigationHost,
                                        String str, Function1 function1, Continuation continuation, int i) {
            // Bit 8 drops function1. tag and transition are always null.
            if ((i & 8) != 0) {
                function1 = null;
            }
            return navigationHost.awaitRoute(str, null, null, function1, continuation);
        }

        public static void pushRouteWithCallback(
                NavigationHost navigationHost, String str, Map map,
                Function1 function1, int i) {
            // Bit 2 drops map and bit 16 drops function1. tag and transition are always null.
            if ((i & 2) != 0) {
                map = null;
            }
            if ((i & 0x10) != 0) {
                function1 = null;
            }
            navigationHost.pushRouteWithCallback(str, map, null, null, function1);
        }
    }

    /**
     * The static call forms Java screens write. The trailing int is the usual default mask: a set
     * bit stands for the default of that parameter (see NavigationHostDefaults); tag and transition
     * are never passed, so they are always null. All push forms put the route on top of host's stack;
     * the ones with a callback hand it the result the route gives back.
     */
    public final class RequestClientCompanion {

        private RequestClientCompanion() {
        }

        public static void navigate(NavigationHost host, String str, Map map) {
            host.pushRoute(str, map, null, null);
        }

        public static void navigate(NavigationHost host, String str, Map map, int i) {
            NavigationHostDefaults.pushRoute(host, str, map, i);
        }

        public static void pushRoute$default(NavigationHost host, String str, Map map, int i) {
            NavigationHostDefaults.pushRoute(host, str, map, i);
        }

        public static void replaceDefault(NavigationHost host, String str, Map map, int i) {
            NavigationHostDefaults.replaceRoute(host, str, map, null, i);
        }

        public static Object pushAndAwait(NavigationHost host, String str, Function1 argsBuilder,
                                          Continuation continuation, int i) {
            return NavigationHostDefaults.awaitRoute(host, str, argsBuilder, continuation, i);
        }

        public static void navigate(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void push(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushRoute(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushRoute$default(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushRouteWithCallback$default(NavigationHost host, String str, Map map,
                                                         Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void navigateDefault(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void open(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void request(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void navigateForResult(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void navigateWithCallback(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushRouteForResult(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void pushAsyncForResult(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void openForResult(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }

        public static void openPickerRoute(NavigationHost host, String str, Map map, Function1 callback, int i) {
            NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }
}
