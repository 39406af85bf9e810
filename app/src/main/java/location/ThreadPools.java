/*
 * Holds two process-wide executors created when the class loads: a fixed five-thread pool for IO
 * work and an unbounded cached pool.
 */
package location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadPools {

    /**
     * Runs at most five tasks at a time; further tasks wait in the queue.
     */
    public static final java.util.concurrent.ExecutorService ioExecutor = Executors.newFixedThreadPool(5);

    public static final java.util.concurrent.ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    /** The IO pool (getIoExecutor) under the name Kotlin jobs call it by. */
    public static ExecutorService io() {
        return getIoExecutor();
    }

    /**
     * Returns the same IO pool on every call.
     */
    public static ExecutorService getIoExecutor() {
        ExecutorService ioExecutor = ThreadPools.ioExecutor;
        Intrinsics.checkNotNullExpressionValue(ioExecutor, "IO");
        return ioExecutor;
    }
}
