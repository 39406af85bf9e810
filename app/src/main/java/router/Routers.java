/*
 * Gives callers a Router for whichever NavigationHost ModalRouter currently holds. get() returns
 * that host itself when it already implements Router; otherwise it wraps the host in HostRouter,
 * which passes every NavigationHost call through to the host unchanged. Router's default methods,
 * such as isShowing and finish, then run on top of those pass-through calls. The wrapper keeps no
 * state besides the host it was given.
 */
package router;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.navigation.MatchMode;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.navigation.StackEntry;
import app.navigation.Transition;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import subrouter.BroadcastRegistry;

/**
 * Where the web page gets its Router: the host the running activity installed (ModalRouter).
 */
public final class Routers {
    /**
     * Private so no instances are made; the class exists only for the static get().
     */
    private Routers() {
    }

    /** The current host as a Router; throws like ModalRouter.getInstance() while none is installed. */
    public static Router get() {
        // The host is read again on each call, so a Router fetched earlier keeps the host that was
        // current then, not one installed later.
        NavigationHost host = ModalRouter.getInstance();
        // A host that already implements Router is returned as it is, so its own overrides of
        // isShowing and finish stay in force.
        if (host instanceof Router) {
            return (Router) host;
        }
        // Each call builds a new wrapper, so two calls give different objects over the same host;
        // compare hosts, not wrappers.
        return new HostRouter(host);
    }

    /** Hands every call to the host it wraps. */
    static final class HostRouter implements Router {
        /**
         * Set once in the constructor and never changed; every method below passes its call to it.
         */
        private final NavigationHost host;

        HostRouter(NavigationHost host) {
            this.host = host;
        }

        @Override
        public boolean test(String route) {
            return host.test(route);
        }

        @Override
        public Fragment getCurrent() {
            return host.getCurrent();
        }

        @Override
        public void addListener(Function0<Unit> block) {
            host.addListener(block);
        }

        @Override
        public <T> Object awaitRoute(String str, String tag, Transition transition,
                                     Function1<? super Map<String, Object>, Unit> function1, Continuation<? super T> continuation) {
            // The continuation goes straight through, so the result may be Kotlin's
            // coroutine-suspended marker rather than a value; the calling coroutine handles that.
            return host.awaitRoute(str, tag, transition, function1, continuation);
        }

        @Override
        public boolean containsRoute(String str) {
            return host.containsRoute(str);
        }

        @Override
        public void popTo(String str, MatchMode matchMode) {
            host.popTo(str, matchMode);
        }

        @Override
        public StackEntry<?> peekRoute() {
            return host.peekRoute();
        }

        @Override
        public void reset() {
            host.reset();
        }

        @Override
        public void pushRoute(String str, Map<String, ? extends Object> map, String tag, Transition transition) {
            host.pushRoute(str, map, tag, transition);
        }

        @Override
        public Map<String, Object> resolveArgs(String str, Map<String, String> map) {
            return host.resolveArgs(str, map);
        }

        @Override
        public <T extends Fragment> void showFragment(T fragment, Object args) {
            // Router.finish calls this method, so finishing through a wrapper reaches the host
            // here with the page and its result.
            host.showFragment(fragment, args);
        }

        @Override
        public void replaceRoute(String str, Map<String, ? extends Object> map, String tag, Transition transition) {
            host.replaceRoute(str, map, tag, transition);
        }

        @Override
        public void setProperty(Object obj, Class<?> cls) {
            host.setProperty(obj, cls);
        }

        @Override
        public boolean isBusy() {
            return host.isBusy();
        }

        @Override
        public <T> void pushRouteWithCallback(String str, Map<String, ? extends Object> map, String tag, Transition transition,
                                              Function1<? super T, Unit> function1) {
            host.pushRouteWithCallback(str, map, tag, transition, function1);
        }

        @Override
        public void restoreState(FragmentActivity activity, Bundle bundle) {
            host.restoreState(activity, bundle);
        }

        @Override
        public void close() {
            host.close();
        }

        @Override
        public boolean isRouteActive(String str) {
            // Router.isShowing gets its answer through this call.
            return host.isRouteActive(str);
        }

        @Override
        public <T extends DialogFragment> void showModalFragment(T t, Object obj) {
            host.showModalFragment(t, obj);
        }

        @Override
        public subrouter.Router createTransition(Fragment fragment, FragmentManager fragmentManager, int i,
                                                 BroadcastRegistry.Listener routerInterceptor) {
            // The return type here is subrouter.Router, a different type from this package's
            // Router.
            return host.createTransition(fragment, fragmentManager, i, routerInterceptor);
        }

        @Override
        public void removeIf(Function1<? super StackEntry<?>, Boolean> function1) {
            host.removeIf(function1);
        }
    }
}
