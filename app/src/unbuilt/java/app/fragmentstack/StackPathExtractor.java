package app.fragmentstack;

import ad.Function1;
import androidx.fragment.app.Fragment;
import bd.Intrinsics;
import bd.Lambda;
import app.navigation.StackEntry;
import pc.Pair2;

/**
 * Stateless function that maps a (fragment, stack entry) pair to the entry's path, so one shared
 * instance is enough.
 */
public final class StackPathExtractor extends Lambda implements Function1<Pair2<? extends Fragment, ? extends StackEntry<?>>, String> {
    public static final StackPathExtractor INSTANCE = new StackPathExtractor();

    @Override
    public final String invoke(Pair2<? extends Fragment, ? extends StackEntry<?>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.second.getPath();
    }

    public StackPathExtractor() {
        super(1);
    }
}
