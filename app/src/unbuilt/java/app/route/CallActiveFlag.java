package app.route;

import ad.Function1;
import java.util.concurrent.atomic.AtomicBoolean;
import pc.Unit;
import pc.i_2;

public final class CallActiveFlag {
    public static Function1<? super Boolean, Unit> callback;
    public static final i_2 activeLazy = new i_2<>(AtomicFlagInitializer.INSTANCE);

    public static boolean isActive() {
        // The flag is created on first use and starts true.
        return ((AtomicBoolean) activeLazy.getValue()).get();
    }
}
