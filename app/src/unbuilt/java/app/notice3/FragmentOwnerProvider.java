package app.notice3;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the owner that the view model store is taken from.
 */
public final class FragmentOwnerProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return fragment;
    }
}
