package helpers;

import font.compat.StringBuilderAppender;

/** The last step of a model's toString: appends the value and the closing char. */
public final class ToStrings {

    private ToStrings() {
    }

    public static String appendClosing(StringBuilder sb, Object value, char end) {
        return StringBuilderAppender.appendClosing(sb, value, end);
    }
}
