package app.account;

public final class HashUtils {

    /**
     * Integer.hashCode(int) returns its argument. Overflow wraps silently.
     */
    public static int hashCombine(int hash1, int hash2, int multiplier) {
        return (Integer.hashCode(hash1) + hash2) * multiplier;
    }

    public static String appendToString(StringBuilder sb, int id, String value) {
        sb.append(id);
        sb.append(value);
        return sb.toString();
    }

    /** hashCombine under the names the feed and match models call it by. */
    public static int addIntHash(int hash1, int hash2, int multiplier) {
        return hashCombine(hash1, hash2, multiplier);
    }

    public static int combine(int hash1, int hash2, int multiplier) {
        return hashCombine(hash1, hash2, multiplier);
    }

    public static int combineIntHash(int hash1, int hash2, int multiplier) {
        return hashCombine(hash1, hash2, multiplier);
    }

    /** hashCombine under the name the VIP style data calls it by. */
    public static int accumulate(int hash1, int hash2, int multiplier) {
        return hashCombine(hash1, hash2, multiplier);
    }
}
