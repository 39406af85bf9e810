package navigation;

/**
 * A screen that is told when it closes, so it can finish what it holds (BaseRouterFragment hands
 * its pending routes to its sub-router then).
 */
public interface Closeable {
    void onClose();
}
