package app.navigation;

import androidx.fragment.app.Fragment;

import app.fragmentstack.PushFragmentCallback;

import java.util.ArrayList;
import kotlin.Pair;

/**
 * Only signatures are fixed here, including the raw ArrayList that navigate takes. Implementations
 * decide the behaviour.
 */
public interface RouterHost {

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
}
