package app.party3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

/**
 * Prefers the factory from the owner when the owner implements i_2 and supplies one. Otherwise it
 * falls back to the fragment's own r(), and the result is checked before being returned.
 */
public final class FactoryProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;
    public final pc.c_2 ownerLazy;

    public FactoryProvider(Fragment fragment, pc.c_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object C() {
        v0_2.b_2 factory;
        y0 owner = a3.c_2.a(ownerLazy);
        i_2 hasDefault = owner instanceof i_2 ? (i_2) owner : null;
        if (hasDefault != null) {
            factory = hasDefault.r();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = fragment.r();
        }
        bd.k_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
