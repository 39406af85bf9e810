package app.launcher;

import java.util.ArrayList;

public final class PendingQueue {
    /**
     * This list is static, raw-typed and shared. ArrayList is not synchronised, so concurrent use
     * needs outside locking.
     */
    public static final ArrayList pending = new ArrayList<>();

    /** The same list, under the name the session reset clears it by. */
    public static final ArrayList queue = pending;
}
