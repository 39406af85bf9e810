/*
 * Callback pair notified when a route opens and when it closes; neither method receives arguments.
 */
package app.navigation;

public interface RouteListener {
    void onRouteOpened();

    void onRouteClosed();
}
