package app.profile.ui;

import android.os.SystemClock;
import android.util.Log;

import com.google.gson.internal.g_2;

/**
 * A hook the IM client runs when one of its requests ends in an error. The app may put its own
 * {@link Provider} in {@link #provider}; the default one counts the failures and keeps the time of
 * the last.
 */
public final class ProfileDependencies {

    /** Told about every failed IM request. */
    public interface Provider {
        void onRequestFailure();
    }

    /** Counts the failed requests and notes when the last one failed. */
    public static final class FailureCounter implements Provider {
        public volatile long failureCount;
        public volatile long lastFailureAt;

        @Override
        public synchronized void onRequestFailure() {
            failureCount++;
            lastFailureAt = SystemClock.elapsedRealtime();
            if (g_2.a) {
                Log.v("NET/IM/CM", "request failure #" + failureCount);
            }
        }
    }

    public static final FailureCounter counter = new FailureCounter();

    public static Provider provider = counter;

    private ProfileDependencies() {
    }
}
