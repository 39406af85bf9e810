package app.localimage;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the lazily read owner for the view model lookup.
 */
public final class FragmentProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;

    @Override
    public final Object C() {
        return this.fragment;
    }

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
