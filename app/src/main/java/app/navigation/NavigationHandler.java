package app.navigation;

public interface NavigationHandler {
    boolean canGoBack();
    void clearHistory();

    /** A back press while this screen is on top; true when it was handled here. */
    default boolean onBackPressed() {
        return false;
    }
}
