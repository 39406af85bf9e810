/*
 * Holds the outcome of matching one path: the path string, the route definition it matched and the
 * list of sub-route strings, with equality, hashing and a text form built from those three fields.
 */
package routing;

import androidx.fragment.app.Fragment;

import app.navigation.RouteDefinition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParseResult<T extends Fragment> {
    public final String path;

    public final RouteDefinition<T> route;

    public final List<String> subRoutes;

    public ParseResult(String path, RouteDefinition<T> route, List<String> subRoutes) {
        this.path = path;
        this.route = route;
        this.subRoutes = subRoutes;
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ParseResult(path=");
        sb.append(this.path);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", subRoutes=");
        final List<String> list = this.subRoutes;
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Two results are equal when they are the same object, or another ParseResult whose three
     * fields match pairwise; Intrinsics.areEqual counts two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParseResult)) {
                return false;
            }
            ParseResult<?> other = (ParseResult<?>) obj;
            if (!Intrinsics.areEqual(this.path, other.path)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.route, other.route)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subRoutes, other.subRoutes)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        final RouteDefinition<T> a = this.route;
        // Fields are combined with multiplier 31: path hash 1, route hash 2 and null subRoutes
        // give (1*31+2)*31+0 = 1023, since a null list counts as 0.
        int i = ((this.path.hashCode() * 31) + a.hashCode()) * 31;
        final List<String> b = this.subRoutes;
        return i + (b == null ? 0 : b.hashCode());
    }
}
