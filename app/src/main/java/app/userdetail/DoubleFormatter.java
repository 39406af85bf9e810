package app.userdetail;

public final class DoubleFormatter {
    /**
     * Uses Double.toString form. For example, 1.0 gives "1.0" and 1e7 gives "1.0E7".
     */
    public static final String formatDouble(double d) {
        return new Double(d).toString();
    }

    /** Same as {@link #formatDouble(double)}. */
    public static final String format(double d) {
        return formatDouble(d);
    }
}
