/*
 * Holds process-wide foreground state as an observable LiveData that starts false and an
 * AtomicBoolean that starts true, which isForeground reads; nothing here keeps the two in step.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundState {
    public static final MutableLiveData<Boolean> foregroundLiveData = new MutableLiveData<>(Boolean.FALSE);
    public static final AtomicBoolean foreground = new AtomicBoolean(true);
    public static boolean isForeground() {
        return foreground.get();
    }
}
