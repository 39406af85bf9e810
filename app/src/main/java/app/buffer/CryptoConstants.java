/*
 * Holds static lookup tables (lowercase hex characters and several int arrays) and a hex-digit
 * parser. The class also serves as a Function that narrows any Number argument to an int.
 */
package app.buffer;

public class CryptoConstants implements androidx.arch.core.util.Function {

    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    public static boolean keyLoaded = false;

    /**
     * Lowercase hex characters indexed by digit value, so HEX_CHARS[11] is 'b'. hexDigitValue maps
     * these back and also accepts uppercase.
     */
    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        public static final int[] TOOLBAR_ATTRS = {
                2130968641
        };
        public static final int[] BUTTON_ATTRS = {
                2130969627,
                2130969628,
                2130969629,
                2130969630
        };
        public static final int[] TAB_ATTRS = {
                2130968770,
                2130968771
        };
        public static final int[] ITEM_ATTRS = {
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026
        };
        public static final int[] DIALOG_ATTRS = {
                2130969236,
                2130969237,
                2130969238,
                2130969239,
                2130969240,
                2130969241
        };
        public static final int[] FAB_ATTRS = {
                2130969458
        };
        public static final int[] CHIP_ATTRS = {
                2130969595,
                2130969596,
                2130969597,
                2130969598,
                2130969599,
                2130969600
        };

        /**
         * Converts one hex character to 0..15 using half-open char ranges: ':' follows '9', and
         * 'g'/'G' follow 'f'/'F', so each upper bound is exclusive. For example 'b' gives ('b' -
         * 'a') + 10 = 11, and 'F' gives 15.
         */
        public static final int hexDigitValue(char c) {
                if ('0' <= c && c < ':') {
                        return (c - '0') + 0;
                }
                if ('a' <= c && c < 'g') {
                        return (c - 'a') + 10;
                }
                if ('A' <= c && c < 'G') {
                        return (c - 'A') + 10;
                }
                // Any other character, such as a space or 'x', is rejected rather than mapped to a
                // value.
                throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }

            /**
             * Casts to Number and narrows through longValue, so 3.9 becomes 3 and a long beyond
             * the int range keeps only its low 32 bits. A null or non-Number argument throws.
             */
            @Override
            public Object apply(Object obj) {
                return (int) ((Number) obj).longValue();
            }

}
