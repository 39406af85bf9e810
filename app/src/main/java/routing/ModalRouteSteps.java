package routing;

import java.util.LinkedHashMap;

import app.navigation.ModalRoute;

import kotlin.Pair;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * A step of building the route table (app.notice2.RouteRegistry): adds a modal route under its key
 * and hands out a fresh argument map for the route built next.
 */
public final class ModalRouteSteps {
    private ModalRouteSteps() {
    }

    public static LinkedHashMap add(String key, ModalRoute<?> route, SpreadBuilder routes) {
        routes.add(new Pair<>(key, route));
        return new LinkedHashMap<>();
    }
}
