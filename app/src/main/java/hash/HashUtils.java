package hash;

/**
 * hashCode helpers for the generated Epoxy models.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Folds [steps] into [seed] the way an Epoxy model's generated hashCode() does field by field:
     * the steps alternate multiplier and addend, e.g. combine(h, 31, 0, 31, 0, 31) =
     * ((h * 31 + 0) * 31 + 0) * 31. Overflow wraps silently.
     */
    public static int combine(int seed, int... steps) {
        int result = seed;
        for (int i = 0; i < steps.length; i++) {
            if (i % 2 == 0) {
                result *= steps[i];
            } else {
                result += steps[i];
            }
        }
        return result;
    }
}
