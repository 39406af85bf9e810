/*
 * Turns route path strings into parse results, using a map of top-level route definitions and a
 * pool that also holds every nested sub route. A path splits at "/" into segments, and a segment
 * splits at "@" into a tag plus trailing arguments. Tags missing from the map being searched fall
 * back to FragmentRouteSpec.INSTANCE. parse and isValidPath look only among the top-level routes,
 * findSubRoutes looks in the pool, and findRoute tries the top level before the pool.
 */
package app.fragmentstack;

import android.util.Log;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.FragmentRouteSpec;
import app.navigation.ModalRoute;
import app.navigation.PageHostRoute;
import app.navigation.RouteDefinition;
import routing.ParseResult;
import routing.Router;
import app.text.StringMatcher;
import app.text.StringUtils;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RouteParser implements Router {

    public final Map<String, RouteDefinition<?>> routes;

    /**
     * Holds the top-level routes and, recursively, the sub routes of every PageHostRoute, keyed by
     * tag.
     */
    public final LinkedHashMap<String, RouteDefinition<?>> pool;

    @SuppressWarnings("unchecked")
    public RouteParser(Map<String, ? extends RouteDefinition<?>> routes) {
        Intrinsics.checkNotNullParameter(routes, "routes");
        this.routes = (Map<String, RouteDefinition<?>>) (Map) routes;
        this.pool = new LinkedHashMap<>();

        // Insertion follows the map's order, with each route followed at once by its sub routes,
        // so on a shared tag whichever was put last wins.
        for (Map.Entry<String, ? extends RouteDefinition<?>> entry : routes.entrySet()) {
            String str = entry.getKey();
            RouteDefinition<?> routeDefinition = entry.getValue();
            this.pool.put(str, routeDefinition);
            if (routeDefinition instanceof PageHostRoute) {
                registerSubRoutes((PageHostRoute<?>) routeDefinition);
            }
        }
        if (com.google.gson.internal.g_2.a) {
            Log.v("ROUTER/PARSER", "Parser init finished. route:" + this.routes.size() + " pool:" + this.pool.size());
        }
    }

    /**
     * Walks nested PageHostRoutes depth first, adding each tag and route pair to the pool.
     */
    public final void registerSubRoutes(PageHostRoute<?> parent) {
        for (Pair<String, RouteDefinition<?>> pair : parent.subRoutes) {
            String tag = pair.getFirst();
            RouteDefinition<?> route = pair.getSecond();
            this.pool.put(tag, route);
            if (route instanceof PageHostRoute) {
                registerSubRoutes((PageHostRoute<?>) route);
            }
        }
    }

    @Override
    public final boolean isValidPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        List<String> pathSegments;
        // Blank segments are dropped; for example, "home//detail@42" gives home and detail@42.
        if (StringUtils.contains(path, "/", false)) {
            pathSegments = new ArrayList<>();
            for (String segment : StringUtils.split(path, new String[]{"/"})) {
                if (!StringMatcher.isBlank(segment)) {
                    pathSegments.add(segment);
                }
            }
        } else {
            pathSegments = CollectionsKt.listOf(path);
        }

        List<String> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pathSegments, 10));

        for (String tag : pathSegments) {
            // Only the part before the first "@" is checked, so detail@42 is validated as detail.
            if (StringUtils.contains(tag, "@", false)) {
                tag = (String) CollectionsKt.first(StringUtils.split(tag, new String[]{"@"}));
            }
            tags.add(tag);
        }

        List<String> missing = new ArrayList<>();
        for (String tag : tags) {
            if (!routes.containsKey(tag)) {
                missing.add(tag);
            }
        }
        // True when every tag is a top-level route; a path made only of slashes yields no tags and
        // counts as valid.
        return missing.isEmpty();
    }

    @Override
    public final List<ParseResult<?>> findSubRoutes(String routePath) {
        Intrinsics.checkNotNullParameter(routePath, "routePath");
        // A sub route path must be a single segment; a "/" throws IllegalArgumentException.
        if (StringUtils.contains(routePath, "/", false)) {
            throw new IllegalArgumentException("invalid sub route: " + routePath
                    + ", can not contains /");
        } else {
            List<String> tags;
            // Here every non-empty "@" part is its own tag, not an argument; for example,
            // "tabA@tabB" gives two results, tabA and tabB, with null tails.
            if (StringUtils.contains(routePath, "@", false)) {
                List<String> parts = new ArrayList<>();
                for (String part : StringUtils.split(routePath, new String[]{"@"})) {
                    if (!part.isEmpty()) {
                        parts.add(part);
                    }
                }
                tags = CollectionsKt.toList(parts);
            } else {
                tags = CollectionsKt.listOf(routePath);
            }

            List<ParseResult<?>> parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));

            for (String tag : tags) {
                RouteDefinition<?> route = pool.get(tag);
                if (route == null) {
                    // An unknown tag still produces a result, using FragmentRouteSpec.INSTANCE.
                    route = FragmentRouteSpec.INSTANCE;
                }
                parsed.add(new ParseResult<>(tag, route, null));
            }
            List<ParseResult<?>> result = CollectionsKt.toList(parsed);
            List<ParseResult<?>> modalResults = new ArrayList<>();

            for (ParseResult<?> it : result) {
                if (it.route instanceof ModalRoute) {
                    modalResults.add(it);
                }
            }

            Collection<ParseResult<?>> modals = CollectionsKt.toList(modalResults);
            // Any ModalRoute among the results makes the whole call throw, naming the modal paths
            // joined with ", ".
            if (!modals.isEmpty()) {
                throw new IllegalArgumentException("modal routes not support now. ["
                        + CollectionsKt.joinToString(modals, ", ", "", "", -1, "...", it -> {
                            return it.path;
                        }) + ']');
            } else {
                return result;
            }
        }
    }

    @Override
    public final List<ParseResult<?>> parse(String routePath) {
        Intrinsics.checkNotNullParameter(routePath, "routePath");
        List<String> paths;
        if (StringUtils.contains(routePath, "/", false)) {
            paths = new ArrayList<>();
            for (String segment : StringUtils.split(routePath, new String[]{"/"})) {
                if (!StringMatcher.isBlank(segment)) {
                    paths.add(segment);
                }
            }
        } else {
            paths = CollectionsKt.listOf(routePath);
        }

        // Reachable only when the path contains "/" but every segment is blank, as in "/"; the raw
        // path then becomes a single result with FragmentRouteSpec.INSTANCE.
        if (paths.isEmpty()) {
            return CollectionsKt.listOf(new ParseResult<>(routePath, FragmentRouteSpec.INSTANCE, null));
        } else {
            List<ParseResult<?>> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));

            for (String it : paths) {
                String tag;
                ParseResult<?> result;
                RouteDefinition<?> spec;
                if (StringUtils.contains(it, "@", false)) {
                    List<String> parts = new ArrayList<>();
                    for (String part : StringUtils.split(it, new String[]{"@"})) {
                        if (!StringMatcher.isBlank(part)) {
                            parts.add(part);
                        }
                    }
                    // The first non-blank part is the tag; a segment made only of "@" and blanks
                    // leaves parts empty, and first throws NoSuchElementException.
                    tag = (String) CollectionsKt.first(parts);
                    spec = this.routes.get(tag);
                } else {
                    spec = routes.get(it);
                    tag = it;
                }
                // An unknown tag gets FragmentRouteSpec.INSTANCE, and its "@" arguments are
                // dropped.
                if (spec == null) {
                    spec = FragmentRouteSpec.INSTANCE;
                    result = new ParseResult<>(tag, spec, null);
                } else {
                    List<String> tail;
                    if (StringUtils.contains(it, "@", false)) {
                        List<String> parts = new ArrayList<>();

                        for (String part : StringUtils.split(it, new String[]{"@"})) {
                            if (!StringMatcher.isBlank(part)) {
                                parts.add(part);
                            }
                        }

                        // The tail is the remaining parts; for example, "detail@42@x" gives tag
                        // detail with tail 42 and x, held as a subList view of parts.
                        tail = parts.subList(1, parts.size());
                    } else {
                        tail = null;
                    }

                    result = new ParseResult<>(tag, spec, tail);
                }

                results.add(result);
            }
            return CollectionsKt.toList(results);
        }
    }

    @Override
    public final RouteDefinition<?> findRoute(String tag) {
        // Top-level routes take priority over pool entries with the same tag; the result is null
        // when neither has it.
        RouteDefinition<?> def = routes.get(tag);
        if (def == null) {
            def = pool.get(tag);
        }
        return def;
    }

}
