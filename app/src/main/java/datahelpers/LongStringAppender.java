package datahelpers;

/**
 * The last step of a data class's toString: appends a long field and the closing character, and
 * returns the text.
 */
public final class LongStringAppender {
    private LongStringAppender() {
    }

    public static String appendLong(StringBuilder sb, long value, char end) {
        return sb.append(value).append(end).toString();
    }
}
