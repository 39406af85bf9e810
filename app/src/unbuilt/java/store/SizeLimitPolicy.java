package store;

/**
 * Accepts sizes up to a fixed maximum in bytes.
 */
public final class SizeLimitPolicy extends LimitPolicy {
    public final long maxBytes;

    public SizeLimitPolicy() {
        // 512 * 1024 * 1024 = 536870912, which fits in an int before it is widened to long.
        maxBytes = 512 * 1024 * 1024; // 512 MB
    }

    /**
     * A size exactly equal to maxBytes is accepted; actionCount is ignored.
     */
    @Override
    public final boolean accepts(long size, int actionCount) {
        return size <= maxBytes;
    }
}
