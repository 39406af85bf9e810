/*
 * Value holder that pairs a Context with a path string; ImageResultHandler builds one for a
 * successful result.
 */
package app.localimage;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class SelectImageContext {
    public final Context context;
    public final String path;

    @Override
    public final String toString() {
        return "SelectImageContext(context=" + context + ", path=" + path + ')';
    }

    @Override
    public final int hashCode() {
        int result = context.hashCode();
        // Both fields are non-null from the constructor, so hashCode needs no null checks, and
        // instances that are equal by equals hash the same.
        return result * 31 + path.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectImageContext)) {
            return false;
        }

        SelectImageContext that = (SelectImageContext) other;
        if (!Intrinsics.areEqual(context, that.context)) {
            return false;
        }

        if (!Intrinsics.areEqual(path, that.path)) {
            return false;
        }

        return true;
    }

    public SelectImageContext(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null context or path throws here at construction, which is how a null Success value
        // shows up in ImageResultHandler.
        Intrinsics.checkNotNullParameter(path, "path");
        this.context = context;
        this.path = path;
    }
}
