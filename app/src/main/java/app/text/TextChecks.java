package app.text;

import kotlin.text.StringsKt;

/** Text tests the custom views use (Kotlin's CharSequence.isBlank, for Java callers). */
public final class TextChecks {

    private TextChecks() {
    }

    /** True when text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
