package longutil;

/**
 * hashCode helper: folds a long field into the running hash, then multiplies.
 */
public final class LongHasher {

    public static int combine(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
