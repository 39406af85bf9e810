package routing;

import app.navigation.RouteDefinition;
import app.navigation.RoutePredicate;

import java.util.List;

/**
 * Maps a path string to route definitions and parse results.
 */
public interface Router extends RoutePredicate {

    List<ParseResult<?>> parse(String path);

    RouteDefinition<?> findRoute(String path);

    List<ParseResult<?>> findSubRoutes(String  path);

    /** True when every segment of path names a known route. */
    boolean isValidPath(String path);

    /** A router answers the route test by its own path check. */
    @Override
    default boolean test(String route) {
        return isValidPath(route);
    }
}
