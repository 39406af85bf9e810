package app.profile.ui;

import androidx.fragment.app.Fragment;

import app.viewmodel.ActivityFactoryAccess;

/**
 * Factory supplier for UserViewModel. ActivityFactoryAccess receives the fragment and the
 * expression text for the activity's default factory.
 */
public final class DefaultViewModelFactorySupplier extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    public DefaultViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return ActivityFactoryAccess.defaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
