package app.login2;

import androidx.fragment.app.Fragment;

import ad.a_2;

import app.raltetor.ViewModelStoreKt;

import bd.l_2;

/**
 * Supplies the ViewModel store for ProfileFragment's viewModel, looked up from the given fragment.
 */
public final class ActivityStoreSupplier extends l_2 implements a_2 {
    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return ViewModelStoreKt.viewModelStoreOf(this.fragment, "requireActivity().viewModelStore");
    }
}
