package app.party3;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment it was built with, used as the view model owner source.
 */
public final class FragmentHolder extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return fragment;
    }
}
