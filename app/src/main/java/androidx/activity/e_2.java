package androidx.activity;

/**
 * The app's own string-concatenation outline that R8 placed in this package (it is no
 * androidx.activity class). Only the member the app's files call.
 */
public final class e_2 {

    private e_2() {
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
