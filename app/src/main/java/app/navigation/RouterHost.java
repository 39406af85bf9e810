package app.navigation;

import androidx.fragment.app.Fragment;

import app.fragmentstack.PushFragmentCallback;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

/**
 * Only signatures are fixed here, including the raw ArrayList that navigate takes. Implementations
 * decide the behaviour.
 */
public interface RouterHost extends Config {

    boolean popBackStack(String str, int i, boolean i2);

    void attachFragment(Fragment fragment, StackEntry routeRequest, Runnable routerInterceptor);

    void navigate(ArrayList<Pair<Fragment, StackEntry<Fragment>>> list, PushFragmentCallback callback);

    boolean isStackEmpty();

    int getStackSize();

    void clearStack();

    <T extends Fragment> T findFragmentOrNull(StackEntry<T> stackEntry);

    Fragment getTopFragment();

    <T extends Fragment> T findFragment(StackEntry <T> stackEntry);

    ClassLoader getClassLoader();

    /** The fragment shown for stackEntry, or null once it is gone. */
    default <T extends Fragment> T getFragment(StackEntry<T> stackEntry) {
        return findFragmentOrNull(stackEntry);
    }

    /** How many levels the host's back stack holds; one is the root. */
    default int getDepth() {
        return getStackSize();
    }

    /** navigate for any list of (fragment or null, entry) pairs, e.g. one built by zip. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void navigate(List<? extends Pair<? extends Fragment, ? extends StackEntry<?>>> list,
            PushFragmentCallback callback) {
        navigate(new ArrayList(list), callback);
    }
}
