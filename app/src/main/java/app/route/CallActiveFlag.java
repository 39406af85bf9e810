/*
 * Process-wide flag for call activity, created on first use and starting true, together with a
 * static callback that other code can set.
 */
package app.route;

import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CallActiveFlag {
    public static Function1<? super Boolean, Unit> callback;
    public static final Lazy activeLazy = LazyKt.lazy(AtomicFlagInitializer.INSTANCE);

    /** The flag itself (activeLazy's value), for the code that sets it. */
    public static final AtomicBoolean active = (AtomicBoolean) activeLazy.getValue();

    /**
     * Reads the same AtomicBoolean as active, because the lazy hands back one instance; active
     * already forces it when the class loads.
     */
    public static boolean isActive() {
        return ((AtomicBoolean) activeLazy.getValue()).get();
    }
}
