package font.compat;

/**
 * toString helper shared by the data classes: appends the last field and the closing character.
 */
public final class StringBuilderAppender {

    public static String append(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendField(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }
}
