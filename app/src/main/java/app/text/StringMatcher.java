package app.text;

import kotlin.text.StringsKt;

/**
 * Character-sequence tests the Java code calls by this name (kotlin.text's, for Java callers).
 */
public final class StringMatcher {

    private StringMatcher() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** True when the text starts with the prefix (case-sensitive). */
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
