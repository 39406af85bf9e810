package listutils;

import java.util.List;

/**
 * List look-ups that answer null instead of throwing (Kotlin's {@code getOrNull} for Java callers).
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The element at {@code index}, or null when the list is null or the index is out of its range. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
