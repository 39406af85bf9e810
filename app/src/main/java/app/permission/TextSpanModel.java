/*
 * Immutable value naming a range of text by start and end index, together with a color for it.
 * equals compares all three fields, and hashCode combines the same three with a factor of 31, so
 * the two stay consistent. Any field added later must join both.
 */
package app.permission;

import app.account.HashUtils;
import font.compat.StringBuilderAppender;

public final class TextSpanModel {
    public final int startIndex;
    public final int endIndex;
    public final int color;

    /**
     * No check ties startIndex to endIndex here, so callers must supply a valid range.
     */
    public TextSpanModel(int startIndex, int endIndex, int color) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.color = color;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.startIndex) * 31;
        result = HashUtils.hashCombine(this.endIndex, result, 31);
        return Integer.hashCode(this.color) + result;
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.appendAndClose(new StringBuilder("TextSpanModel(startIndex=")
                .append(this.startIndex)
                .append(", endIndex=")
                .append(this.endIndex)
                .append(", color="), this.color, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSpanModel)) {
            return false;
        }
        TextSpanModel span = (TextSpanModel) other;
        if (this.startIndex != span.startIndex) {
            return false;
        }
        if (this.endIndex != span.endIndex) {
            return false;
        }
        return this.color == span.color;
    }
}
