/*
 * A shared function with no state that maps a pair of fragment and stack entry to the entry's
 * path, ignoring the fragment; its arity of one is passed to Lambda.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.StackEntry;
import kotlin.Pair;

public final class StackPathExtractor extends Lambda<String> implements Function1<Pair<? extends Fragment, ? extends StackEntry<?>>, String> {
    /**
     * One instance serves every caller, since it holds no state.
     */
    public static final StackPathExtractor INSTANCE = new StackPathExtractor();

    @Override
    public final String invoke(Pair<? extends Fragment, ? extends StackEntry<?>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getSecond().getPath();
    }

    public StackPathExtractor() {
        super(1);
    }
}
