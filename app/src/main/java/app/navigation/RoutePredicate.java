/*
 * Single-method test on a route string, which NavigationHost extends.
 */
package app.navigation;

public interface RoutePredicate {
    boolean test(String route);
}
