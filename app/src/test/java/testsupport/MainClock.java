package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Like FormServer.await, but the main looper's clock moves on too (100 ms per round), so work the screens
 * schedule with a delay (postDelayed, delay(...)) runs while the test waits. At most 20 s of real time.
 */
public final class MainClock {
    private MainClock() {
    }

    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
