package app.ui3;

import androidx.lifecycle.a0_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundState {
    public static final a0_2<Boolean> foregroundLiveData = new a0_2<>(Boolean.FALSE);
    /**
     * Starts true, so isForeground reports foreground until something clears it.
     */
    public static final AtomicBoolean foreground = new AtomicBoolean(true);
    public static boolean isForeground() {
        return foreground.get();
    }
}
