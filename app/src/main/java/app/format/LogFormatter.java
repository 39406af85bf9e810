package app.format;

/**
 * Builds the text of a log line from a label and a value, e.g. ("progress ", 42) -> "progress 42".
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(String label, Object value) {
        return label + value;
    }
}
