package app.text;

import bd.Intrinsics;

public class StringTakeKt extends MatchRepository {
    /**
     * Returns a string containing the first [n] characters from this string, or the entire string if this string is shorter.
     */
    public static final String take(int n, String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!(n >= 0)) {
            throw new IllegalArgumentException(("Requested character count " + n + " is less than zero.").toString());
        }
        int length = str.length();
        if (n > length) {
            n = length;
        }
        String substring = str.substring(0, n);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }
}
