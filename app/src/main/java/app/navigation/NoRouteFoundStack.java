/*
 * Stack entry built from a path alone, which uses the shared FragmentRouteSpec as its route and
 * null arguments. Its equality, hash and text depend only on the path.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import font.compat.StringBuilderAppender;

public final class NoRouteFoundStack extends StackEntry<Fragment> {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NoRouteFoundStack)) {
            return false;
        }

        String it = ((NoRouteFoundStack) obj).path;

        return Intrinsics.areEqual(this.path, it);
    }

    public final String toString() {
        // Builds text from the prefix, the path and a closing parenthesis.
        return StringBuilderAppender.append(new StringBuilder("NoRouteFoundStack(path="), this.path, ')');
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * A null path throws here, while equals compares paths null-safely.
     */
    public final int hashCode() {
        return this.path.hashCode();
    }

    public final String path;

    public NoRouteFoundStack(String path) {
        super(path, FragmentRouteSpec.INSTANCE, null);
        this.path = path;
    }
}
