/*
 * Value object with final fields that describes a navigation target: a destination string plus
 * optional extras, tag and transition, compared field by field.
 */
package app.navigation2;

import app.navigation.Transition;

import java.util.Map;
import java.util.Objects;

public final class RoutingReq {
    public final String destination;
    public final Map<String, Object> extras;
    public final String tag;
    public final Transition transition;

    public RoutingReq(String destination, Map<String, ? extends Object> extras, String tag, Transition transition) {
        this.destination = destination;
        // This is an unchecked cast that stores the caller's own map object, not a copy, so later
        // changes to that map show through extras and change equals and hashCode.
        this.extras = (Map<String, Object>) extras;
        this.tag = tag;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoutingReq)) {
            return false;
        }
        RoutingReq that = (RoutingReq) other;
        if (!Objects.equals(destination, that.destination)) {
            return false;
        }
        if (!Objects.equals(extras, that.extras)) {
            return false;
        }
        if (!Objects.equals(tag, that.tag)) {
            return false;
        }
        if (!Objects.equals(transition, that.transition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // destination is dereferenced directly, while the other three fields hash as 0 when null.
        // With only destination set, the result is its hash times 29791 (31 cubed), wrapping on
        // int overflow.
        int result = destination.hashCode();
        result = result * 31 + (extras == null ? 0 : extras.hashCode());
        result = result * 31 + (tag == null ? 0 : tag.hashCode());
        return result * 31 + (transition == null ? 0 : transition.hashCode());
    }

    @Override
    public final String toString() {
        return "RoutingReq(destination=" + destination + ", extras=" + extras + ", tag=" + tag + ", transition=" + transition + ")";
    }
}
