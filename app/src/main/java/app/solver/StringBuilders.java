package app.solver;

/**
 * StringBuilder started with some text (the outlined "new StringBuilder(text)" the code calls).
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
