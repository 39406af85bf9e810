package app.text;

/**
 * Patterns for text that Float.parseFloat accepts, so callers can check before parsing.
 */
public final class FloatPatterns {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    /** The grammar of Double.valueOf(String): optional sign, NaN/Infinity, decimal or hex, optional f/F/d/D. */
    public static final RegexWrapper floatRegex = new RegexWrapper(
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|(((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
                    + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
                    + "((0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + "))"
                    + "[pP][+-]?" + DIGITS + ")[fFdD]?))[\\x00-\\x20]*");

    private FloatPatterns() {
    }
}
