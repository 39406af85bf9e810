package app.login2;

import androidx.fragment.app.Fragment;

import ad.a_2;

import app.raltetor.ViewModelFactoryKt;

import bd.l_2;

/**
 * Supplies the ViewModel factory for ProfileFragment's viewModel, obtained from the given
 * fragment.
 */
public final class ActivityFactorySupplier extends l_2 implements a_2 {
    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return ViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
