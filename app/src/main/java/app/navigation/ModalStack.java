/*
 * Stack entry for a modal DialogFragment route. It keeps its own path, ModalRoute and optional
 * args Bundle, serves the StackEntry getters from those fields, and compares and hashes over all
 * three.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ModalStack<T extends DialogFragment> extends StackEntry<T> {
    public final String path2;
    public final ModalRoute<T> route2;
    public final Bundle args2;

    /**
     * The same three values go both to the superclass and to this class's fields, and the getters
     * below return the fields.
     */
    public ModalStack(String str, ModalRoute<T> modalRoute, Bundle bundle) {

        super(str, modalRoute, bundle);

        this.path2 = str;
        this.route2 = modalRoute;
        this.args2 = bundle;
    }

    @Override
    public final Bundle getArgs() {
        return this.args2;
    }

    @Override
    public final String getPath() {
        return this.path2;
    }

    @Override
    public final RouteDefinition getRoute() {
        return this.route2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModalStack)) {
            return false;
        }
        ModalStack modalStack = (ModalStack) o;
        if (!Intrinsics.areEqual(this.path2, modalStack.path2) ||
                !Intrinsics.areEqual(this.route2, modalStack.route2) ||
                !Intrinsics.areEqual(this.args2, modalStack.args2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // path2 and route2 are hashed directly, so they must be non-null, while a null args2 adds
        // 0. Bundle keeps Object's equals and hashCode, so two entries match only when they share
        // the same Bundle instance or both have none.
        int hashCode = this.path2.hashCode() * 31;
        int hashCode2 = (hashCode + this.route2.hashCode()) * 31;
        Bundle bundle = this.args2;

        return hashCode2 + (bundle == null ? 0 : bundle.hashCode());
    }

    @Override
    public final String toString() {
        return "ModalStack(path='" + this.path2 + "', route=" + this.route2 + ", args=" + this.args2 + ")";
    }
}
