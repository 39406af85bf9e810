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

    /** append under the names the feed, match and profile models call it by. */
    public static String appendClosing(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }

    public static String appendLastString(StringBuilder sb, String value, char end) {
        return append(sb, value, end);
    }

    public static String appendStringAndClose(StringBuilder sb, String value, char end) {
        return append(sb, value, end);
    }

    public static String appendInt(StringBuilder sb, int value, char end) {
        return append(sb, value, end);
    }

    public static String appendLastInt(StringBuilder sb, int value, char end) {
        return append(sb, value, end);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        return append(sb, value, end);
    }

    // The same helper under the other names the data classes' toString() call it by.

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }

    public static String appendObject(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }

    public static String appendIntAndBuild(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return append(sb, value, end);
    }
}
