package app.fragmentstack;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Types the router's stack steps hand each other.
 */
public final class FragmentStack {

    private FragmentStack() {
    }

    /**
     * Run on the page that takes over a refreshed top entry, once the entry has been replaced in
     * the route stack (RefreshStackReq.onRefreshed).
     */
    public interface ReplaceTopCallback extends Function1<Fragment, Unit> {
    }
}
