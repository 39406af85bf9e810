package app.navigation;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ModalRouter {
    /**
     * Must be assigned before getInstance is first called.
     */
    public static NavigationHost instance;
    public static Function3<? super StackEntry<?>, ? super Fragment, Object, Unit> onModalChanged;

    /**
     * Built with MapFactory.INSTANCE, which returns a new LinkedHashMap on each call.
     */
    public static final Lazy pendingArgs = LazyKt.lazy(MapFactory.INSTANCE);

    public static NavigationHost getInstance() {
        NavigationHost navigationHost = instance;
        if (navigationHost != null) {
            return navigationHost;
        }
        // An unset instance always ends in an exception, never in a null return.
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

        public static void navigate(NavigationHost host, String str, java.util.Map map, kotlin.jvm.functions.Function1 callback, int i) {
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static void open(NavigationHost host, String str, java.util.Map map, kotlin.jvm.functions.Function1 callback, int i) {
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(host, str, map, callback, i);
        }
    }
}
