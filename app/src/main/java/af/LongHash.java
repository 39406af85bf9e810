package af;

import longutil.LongHasher;

/**
 * The app's hashCode step for a long field (the R8 outline the data classes share): folds the
 * value's hash into the running hash and multiplies, (Long.hashCode(value) + hash) * multiplier.
 */
public final class LongHash {

    private LongHash() {
    }

    public static int combine(long value, int hash, int multiplier) {
        return LongHasher.combine(value, hash, multiplier);
    }
}
