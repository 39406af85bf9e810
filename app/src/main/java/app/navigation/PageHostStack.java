/*
 * Stack entry for a route that holds sub-routes. Besides the path, route and Bundle, it keeps a
 * list of strings, and it repeats path, route and args in its own fields, which the overridden
 * getters return. Equality and hashing use those four values only, so the inherited tag,
 * transition and result callback never affect whether two entries match.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageHostStack<T extends Fragment> extends StackEntry<T> {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageHostStack)) {
            return false;
        } else {
            PageHostStack it = (PageHostStack) obj;
            if (!Intrinsics.areEqual(this.path3, it.path3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.route3, it.route3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.args3, it.args3)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subRoutes, it.subRoutes);
            }
        }
    }

    public final String path3;
    public final PageHostRoute<T> route3;
    public final Bundle args3;
    public final List<String> subRoutes;

    public Bundle getArgs() {
        return this.args3;
    }

    public String getPath() {
        return this.path3;
    }

    /**
     * Returns the field typed as PageHostRoute, which holds the same object passed to the base
     * constructor.
     */
    public RouteDefinition<T> getRoute() {
        return this.route3;
    }

    /**
     * path3 and route3 must be non-null here, while null args or a null subRoutes list add 0. The
     * route adds its full PageHostRoute hash, nested sub-routes included.
     */
    public final int hashCode() {
        int result = this.path3.hashCode();
        result = result * 31 + this.route3.hashCode();
        result = result * 31 + (this.args3 == null ? 0 : this.args3.hashCode());
        result = result * 31 + (this.subRoutes == null ? 0 : this.subRoutes.hashCode());
        return result;
    }

    public final String toString() {
        return "PageHostStack(path='" + this.path3 + "', route=" + this.route3 + ", subRoute=" + this.subRoutes + ", args=" + this.args3 + ")";
    }

    public PageHostStack(String path, PageHostRoute<T> route, Bundle args, List<String> subRoutes) {
        super(path, route, args);
        this.path3 = path;
        this.route3 = route;
        this.args3 = args;
        this.subRoutes = subRoutes;
    }
}
