package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers the Java code calls by this name (kotlin.text's, for Java callers).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when other occurs in text. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Splits text at every delimiter, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text without prefix at its start (unchanged when it doesn't start with it). */
    public static String removePrefix(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }
}
