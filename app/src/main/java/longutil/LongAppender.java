package longutil;

/**
 * toString helper: appends a trailing long field and the closing character.
 */
public final class LongAppender {

    public static String appendLong(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
