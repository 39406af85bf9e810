package app.compat;

import app.navigation.PageRoute;
import kotlin.Pair;

/**
 * Receives an event name paired with the page route it happened on (ParamMaps.buildEventParams
 * hands each pair here).
 */
public interface ParamSink {
    void accept(Pair<String, PageRoute> eventAndRoute);
}
