package app.profile.ui;

import androidx.fragment.app.Fragment;

/**
 * Always returns the fragment it was built with. This is the end of the album model's owner chain.
 */
public final class FragmentSupplier extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return this.fragment;
    }
}
