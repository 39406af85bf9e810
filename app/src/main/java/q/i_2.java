package q;

/**
 * The app's own enum-unboxing helper (R8): the vertical alignment of a rich-text piece is kept as
 * an int, 1 for top and 2 for bottom (0 = none, which callers filter out first).
 */
public final class i_2 {

    private i_2() {
    }

    /** The ordinal of an unboxed alignment value: 0 for top, 1 for bottom. */
    public static int a(int value) {
        return value - 1;
    }
}
