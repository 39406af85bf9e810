package solver;

/** String building for Java callers that start from a piece of text and append to it. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new builder holding {@code start}. */
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
