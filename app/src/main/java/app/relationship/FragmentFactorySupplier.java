/*
 * Each invoke hands the stored fragment and a fixed label string to
 * ViewModelFactoryKt.getViewModelFactory and returns what it gives back. FriendListFragment2
 * passes an instance as the factory supplier of its countdown view model.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import app.raltetor.ViewModelFactoryKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 用于获取宿主 Activity 的默认 ViewModel Factory
 */
public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryKt.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
