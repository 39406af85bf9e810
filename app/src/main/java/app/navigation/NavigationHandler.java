package app.navigation;

public interface NavigationHandler {
    boolean canGoBack();
    void clearHistory();
}
