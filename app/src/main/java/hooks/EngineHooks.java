package hooks;

import android.os.SystemClock;
import android.util.Log;

import com.google.gson.internal.g_2;

/**
 * A hook the call engine runs before each of its actions (joining, leaving, muting, switching
 * the camera, ...). The app may put its own {@link Provider} in {@link #provider}; the default one
 * counts the actions and keeps the time of the last, so a stalled engine can be told apart from
 * one still at work.
 */
public final class EngineHooks {

    /** Told about every engine action as it starts. */
    public interface Provider {
        void onEngineAction();
    }

    /** Counts the engine actions and notes when the last one started. */
    public static final class ActionCounter implements Provider {
        public volatile long actionCount;
        public volatile long lastActionAt;

        @Override
        public synchronized void onEngineAction() {
            actionCount++;
            lastActionAt = SystemClock.elapsedRealtime();
            if (g_2.a) {
                Log.v("RTC/ENGINE", "engine action #" + actionCount);
            }
        }
    }

    public static final ActionCounter counter = new ActionCounter();

    public static Provider provider = counter;

    private EngineHooks() {
    }
}
