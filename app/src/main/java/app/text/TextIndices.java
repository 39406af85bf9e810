package app.text;

import kotlin.text.StringsKt;

/** Index helpers the custom views use (Kotlin's CharSequence.lastIndex, for Java callers). */
public final class TextIndices {

    private TextIndices() {
    }

    /** The index of the last character of text, or -1 when it is empty. */
    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
