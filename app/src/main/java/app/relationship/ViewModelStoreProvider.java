package app.relationship;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

/**
 * Returns s() of C0() from the wrapped fragment, each time it is invoked.
 * (C0() is requireActivity(); s() here is its default view-model creation extras: this provider
 * is the extras producer of FriendListFragment's shared view model.)
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
