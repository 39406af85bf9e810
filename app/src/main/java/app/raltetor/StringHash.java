package app.raltetor;

/**
 * The app's hashCode step for a String field (the R8 outline the data classes share):
 * (value.hashCode() + hash) * multiplier; a null value throws, as the outline did.
 */
public final class StringHash {

    private StringHash() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return ViewModelStoreKt.combineHash(value, hash, multiplier);
    }
}
