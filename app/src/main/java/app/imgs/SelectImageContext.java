/*
 * Immutable pair of the Context and the image path handed to $onResult once a local image is
 * chosen; equality and hashing use both fields.
 */
package app.imgs;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class SelectImageContext {
    public final Context context;
    public final String path;

    public SelectImageContext(Context context, String path) {
        // Both fields are required: a null context or path throws here, rather than failing later
        // in equals or hashCode.
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) path, "path");
        this.context = context;
        this.path = path;
    }

    @Override
    public final String toString() {
        return "SelectImageContext(context=" + this.context + ", path=" + this.path + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as context times 31 plus path, so equal pairs always get equal
        // hashes.
        return (this.context.hashCode() * 31) + this.path.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectImageContext)) {
            return false;
        }
        SelectImageContext selectImageContext = (SelectImageContext) other;
        if (!Intrinsics.areEqual((Object) this.context, (Object) selectImageContext.context) || !Intrinsics.areEqual((Object) this.path, (Object) selectImageContext.path)) {
            return false;
        }
        return true;
    }
}
