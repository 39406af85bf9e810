package app.login2;

import androidx.fragment.app.Fragment;

import ad.a_2;

import bd.l_2;

/**
 * Second supplier passed alongside the store and factory when building ProfileFragment's
 * viewModel.
 */
public final class FragmentStoreSupplier extends l_2 implements a_2 {
    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return this.fragment.C0().s();
    }
}
