package app.solver;

/**
 * StringBuilder started with some text, under the name the crypto code calls it by (the same
 * outline as {@link StringBuilders#of}).
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static StringBuilder from(String text) {
        return StringBuilders.of(text);
    }
}
