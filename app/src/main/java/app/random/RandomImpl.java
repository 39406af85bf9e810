/*
 * Kotlin Random backed by ThreadLocalRandom. It fetches the current thread's generator on every
 * call, so no generator instance is shared across threads.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class RandomImpl extends AbstractPlatformRandom {

    /**
     * from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from is not below until.
     */
    @Override
    public final int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final long nextLong(long until) {
        // until must be positive, or IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public final long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    /**
     * The base class draws its remaining methods, such as nextInt() and nextBytes, from the
     * generator returned here.
     */
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
