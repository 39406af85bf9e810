package app.rallalia;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the owner for the ViewModel lookup.
 */
public final class OwnerFragmentProvider extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    @Override
    public final Object C() {
        return this.fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
