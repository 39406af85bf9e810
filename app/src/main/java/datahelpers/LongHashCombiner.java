package datahelpers;

import longutil.LongHasher;

/**
 * One step of a data class's hashCode for a long field: the field's hash is added to the running
 * hash, and the sum is multiplied by the factor for the next field.
 */
public final class LongHashCombiner {
    private LongHashCombiner() {
    }

    public static int combine(long value, int hash, int factor) {
        return LongHasher.combine(value, hash, factor);
    }
}
