/*
 * Stack entry for a single-page route. It holds the path, the PageRoute and an optional Bundle in
 * its own fields, and the getters return these in place of the base ones. Equality and hashing
 * cover only those three, not the inherited tag, transition or result callback.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageStack<T extends Fragment> extends StackEntry<T> {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageStack)) {
            return false;
        } else {
            PageStack it = (PageStack) obj;
            if (!Intrinsics.areEqual(this.path5, it.path5)) {
                return false;
            } else if (!Intrinsics.areEqual(this.route4, it.route4)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.args4, it.args4);
            }
        }
    }

    public final String path5;
    public final PageRoute<T> route4;
    public final Bundle args4;

    public Bundle getArgs() {
        return this.args4;
    }

    public String getPath() {
        return this.path5;
    }

    public RouteDefinition<T> getRoute() {
        return this.route4;
    }

    /**
     * path5 and route4 must be non-null, while null args add 0. For example, an entry with null
     * args hashes to (path.hashCode()*31 + route.hashCode())*31.
     */
    public final int hashCode() {
        int result = this.path5.hashCode();
        result = result * 31 + this.route4.hashCode();
        result = result * 31 + (this.args4 == null ? 0 : this.args4.hashCode());
        return result;
    }

    public final String toString() {
        return "PageStack(path='" + this.path5 + "', route=" + this.route4 + ", args=" + this.args4 + ")";
    }

    /**
     * The same three values go to the base constructor, so the base fields and these always hold
     * the same references.
     */
    public PageStack(String path, PageRoute<T> route, Bundle args) {
        super(path, route, args);
        this.path5 = path;
        this.route4 = route;
        this.args4 = args;
    }
}
