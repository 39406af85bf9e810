/*
 * Predicate over stack entries, built around one captured entry.
 */
package app.route;

import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;
import app.navigation.StackEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StackNameMatcher extends Lambda<Boolean> implements Function1<StackEntry, Boolean> {
    public final StackEntry<? extends Fragment> $stack;

    @Override
    public final Boolean invoke(StackEntry $this$null) {
        // With a captured path of "/chat", only an entry whose path is "/chatA" matches; "/chat"
        // itself does not.
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // Matches the entry whose name is this stack's name with an "A" suffix
        return Intrinsics.areEqual($this$null.getPath(), this.$stack.getPath() + "A");
    }

    public StackNameMatcher(StackEntry<? extends Fragment> stack) {
        super(1);
        this.$stack = stack;
    }
}
