/*
 * Value object that pairs a parsed route result with a RoutingReq and is passed to
 * NavigationController.buildStack and Navigator.createStack to obtain a StackEntry. Equality
 * compares both fields with Objects.equals.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import routing.ParseResult;

public final class CreateStackReq<T extends Fragment> {
    public final ParseResult<T> parseResult;
    public final RoutingReq routeReq;

    public CreateStackReq(ParseResult<T> parseResult, RoutingReq routeReq) {
        this.parseResult = parseResult;
        this.routeReq = routeReq;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateStackReq)) {
            return false;
        }
        CreateStackReq that = (CreateStackReq) other;
        if (!Objects.equals(parseResult, that.parseResult)) {
            return false;
        }
        if (!Objects.equals(routeReq, that.routeReq)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as the parseResult hash times 31 plus the routeReq hash, so
        // hashes 2 and 5 give 67. Both fields are dereferenced here.
        return parseResult.hashCode() * 31 + routeReq.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateStackReq(parseResult=" + parseResult + ", routeReq=" + routeReq + ")";
    }
}
