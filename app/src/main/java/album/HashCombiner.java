package album;

/**
 * The hash step of Epoxy's generated models: each (multiplier, value) pair folds one more value
 * into the running hash, as in result = 31 * result + value. The generated models pass their
 * super hash, then the four listener-present flags, then the multiplier for the next field.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        int result = m1 * hash + v1;
        result = m2 * result + v2;
        result = m3 * result + v3;
        result = m4 * result + v4;
        return m5 * result;
    }
}
