/*
 * Base class of the navigation stack entries. It holds a path, a route description and optional
 * Bundle arguments fixed at construction, plus tag, transition and result callback fields that can
 * be set afterwards. Subclasses pass the same values to this constructor and may override the
 * getters to return their own fields.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class StackEntry<T extends Fragment> {
    public final String path;
    public final RouteDefinition<T> route;

    public Bundle getArgs() {
        return this.args;
    }

    public final Bundle args;

    public String getPath() {
        return this.path;
    }

    public RouteDefinition<T> getRoute() {
        return this.route;
    }

    /**
     * Throws UninitializedPropertyAccessException naming "tag" while tag is still null, so tag
     * must be assigned before this is called.
     */
    public final String getTag() {
        String tag = this.tag;
        if (tag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
        }

        return tag;
    }

    public StackEntry(String path, RouteDefinition route, Bundle args) {
        super();
        this.path = path;
        this.route = route;
        this.args = args;
    }

    // Not usable for construction; always fails.
    public StackEntry() {
        throw null;
    }

    public String tag;
    public Transition transition;
    public ResultCallback<Object> resultCallback;
}
