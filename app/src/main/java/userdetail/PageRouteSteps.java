package userdetail;

import java.util.LinkedHashMap;

import app.navigation.PageRoute;

import kotlin.Pair;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * A step of building the route table (app.notice2.RouteRegistry): adds a page route under its key
 * and hands out a fresh argument map for the route built next.
 */
public final class PageRouteSteps {
    private PageRouteSteps() {
    }

    public static LinkedHashMap add(String key, PageRoute<?> route, SpreadBuilder routes) {
        routes.add(new Pair<>(key, route));
        return new LinkedHashMap<>();
    }
}
