package auth;

/**
 * The hash step of the feed models' hashCode (the renamer gave this helper class its name):
 * folds a long field into the running hash the way Kotlin's data classes do.
 */
public final class MobileLoginPage {

    private MobileLoginPage() {
    }

    /** {@code (hash + Long.hashCode(value)) * multiplier}. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
