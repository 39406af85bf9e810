/*
 * Abstract activity that hosts the app's fragment router and passes its lifecycle on to registered
 * listeners. The router is built lazily through createRouter on the first getRouter call. It is
 * then published as the shared ModalRouter instance that the sheets, dialogs and fragments in this
 * package fetch. Only when the activity is the registered host class does onCreate register a
 * network callback, which onDestroy removes, and only then is every ListenerRegistry listener
 * notified before or after the matching super call. Back presses go to the router first and fall
 * through to default handling only when it is not busy.
 */
package app.ui.base;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.Unit;

import app.fragmentstack.FragmentNavigator;
import app.fragmentstack.FragmentRouter;
import app.fragmentstack.FragmentTagResolver;
import app.fragmentstack.RouteParser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Map;

import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.ListenerRegistry;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import app.ui3.NetworkStateMonitor;

import app.notice2.RouteRegistry;

import pelvoza.ScopedActivity;
import androidx.fragment.app.FragmentManager;
import androidx.activity.OnBackPressedCallback;

public abstract class BaseRouterActivity extends ScopedActivity implements WindowStyler {
    /**
     * Fixed at 1 in the constructor; isDarkMode compares it with 2, so for this class it is false
     * and applyWindowStyle sets a light status bar.
     */
    public final int windowMode;
    /**
     * Filled by createRouter on the first getRouter call and kept for the activity's life; later
     * calls get the same router.
     */
    public final Lazy routerLazy;

    public BaseRouterActivity() {
        windowMode = 1;

        // Function object handed to LazyKt.lazy; its invoke defers createRouter until the lazy
        // value is first read.
        final class RouterInitializer extends Lambda implements Function0 {
            RouterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return createRouter();
            }
        }

        routerLazy = LazyKt.lazy(new RouterInitializer());
    }

    /**
     * Assembles the router. The RouteRegistry route map feeds a RouteParser, and a
     * FragmentNavigator places fragments in the MainActivity's fragment container through the
     * support fragment manager. One FragmentTagResolver is shared by the navigator and the
     * router's tagManager. The cast requires this activity to be a MainActivity and throws
     * ClassCastException otherwise.
     */
    public FragmentRouter createRouter() {
        MainActivity activity = (MainActivity) this;

        Map routes = (Map) RouteRegistry.router.getValue();
        int layoutId = activity.fragmentContainerId;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        ClassLoader clazzLoader = this.getClassLoader();
        RouteParser parser = new RouteParser(routes);

        final FragmentTagResolver resolver = new FragmentTagResolver();
        FragmentNavigator navigator = new FragmentNavigator(clazzLoader, fragmentManager, layoutId, resolver, null);
        FragmentRouter router = new FragmentRouter(this, parser, navigator);
        router.tagManager = resolver;

        return router;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ConnectivityManager manager = null;
        // Only the registered host activity class watches the network and notifies listeners;
        // other subclasses go straight to router setup.
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            NetworkStateMonitor instance = NetworkStateMonitor.INSTANCE;

            // A request built with no extra settings; NetworkStateMonitor.INSTANCE gets its
            // callbacks until onDestroy unregisters that same instance.
            NetworkRequest request = new NetworkRequest.Builder().build();
            Object systemService = this.getSystemService("connectivity");
            if (systemService instanceof ConnectivityManager) {
                manager = (ConnectivityManager) systemService;
            }
            if (manager != null) {
                manager.registerNetworkCallback(request, instance);
            }

            // Iterates over a copy, so listeners that add or remove registrations while being
            // notified do not disturb the loop.
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPreCreate(this, savedInstanceState);
            }
        }
        // The first getRouter call builds the router. It becomes the shared instance and restores
        // its saved state before super.onCreate, which recreates saved fragments that fetch the
        // router through ModalRouter.
        NavigationHost router = getRouter();
        ModalRouter.instance = router;
        getRouter().restoreState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        final Window window = this.getWindow();
        if (window != null) {
            applyWindowStyle(window);
        }

        // Registered with this activity as lifecycle owner, so the callback goes away with the
        // activity; it starts enabled.
        OnBackPressedDispatcher backDispatcher = this.getOnBackPressedDispatcher();
        OnBackPressedDispatcherKt.addCallback(backDispatcher, this, true, new BackPressCallback());
    }

    @Override
    public void onDestroy() {
        // Mirrors onCreate: the same callback instance is unregistered, and listeners get
        // onPreDestroy before super.onDestroy and onDestroy after it.
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            NetworkStateMonitor monitor = NetworkStateMonitor.INSTANCE;
            Object systemService = this.getSystemService("connectivity");
            ConnectivityManager manager;
            if (systemService instanceof ConnectivityManager) {
                manager = (ConnectivityManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.unregisterNetworkCallback(monitor);
            }

            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPreDestroy();
            }
        }

        super.onDestroy();
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onDestroy();
            }
        }
    }

    @Override
    public final void onPause() {
        // Listeners see onPause before the framework pause and onPostPause after it.
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPause();
            }
        }

        super.onPause();
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPostPause();
            }
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPostCreate();
            }
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            // Each listener gets both post-resume calls in turn with this activity.
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPostResume(this);
                listener.onActPostResume(this);
            }
        }
    }

    @Override
    public void onResume() {
        // onPreResume runs before super.onResume, so listeners act before the framework resume.
        if (ListenerRegistry.hostActClass.isInstance(this)) {
            for (ActivityLifecycleListener listener : new ArrayList<>(ListenerRegistry.listeners)) {
                listener.onPreResume();
            }
        }

        super.onResume();
    }

    /**
     * Casts the lazily built FragmentRouter to NavigationHost; the first call triggers
     * createRouter.
     */
    public final NavigationHost getRouter() {
        return (NavigationHost) this.routerLazy.getValue();
    }

    public final void applyWindowStyle(Window window) {
        WindowStyler.WindowFlags.applyWindowStyle(this, window);
    }

    @Override
    public final boolean isDarkMode() {
        return this.getWindowMode() == 2;
    }

    @Override
    public final boolean hasDarkNavigationBar() {
        return true;
    }

    @Override
    public final int getWindowMode() {
        return this.windowMode;
    }

    @Override
    public final void clearLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.clearLightNavigationBar(window);
    }

    @Override
    public final void setLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.setLightNavigationBar(window);
    }

    @Override
    public final void setLightStatusBar(Window window) {
        WindowStyler.WindowFlags.setLightStatusBar(window);
    }

    @Override
    public final void clearLightStatusBar(Window window) {
        WindowStyler.WindowFlags.clearLightStatusBar(window);
    }

    /**
     * Back handler: when the router reports busy, back only resets it; otherwise the press goes on
     * to the dispatcher's next handler.
     */
    private final class BackPressCallback extends Lambda implements Function1 {
        public BackPressCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            OnBackPressedCallback callback = (OnBackPressedCallback) o;

            if (BaseRouterActivity.this.getRouter().isBusy()) {
                BaseRouterActivity.this.getRouter().reset();
            } else {
                // Let the default back handling run without re-entering this callback.
                callback.setEnabled(false);
                BaseRouterActivity.this.getOnBackPressedDispatcher().onBackPressed();
                callback.setEnabled(true);
            }

            return Unit.INSTANCE;
        }
    }
}
