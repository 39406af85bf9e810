package app.relation;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment it was built with, unchanged, on every C() call.
 */
public final class WhoLikeMeFragmentProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;

    public WhoLikeMeFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return fragment;
    }
}
