package app.localimage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

public final class ViewModelFactoryProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;
    public final pc.c_2 owner;

    @Override
    public final Object C() {
        y0 storeOwner = a3.c_2.a(this.owner);
        androidx.lifecycle.i_2 factoryOwner = storeOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner : null;
        v0_2.b_2 factory;
        // The owner's factory is preferred, and the fragment's own factory is the fallback.
        if (factoryOwner == null || (factory = factoryOwner.r()) == null) {
            factory = this.fragment.r();
        }

        // Checks the chosen factory before returning it, so a null from both sources is stopped
        // here.
        bd.k_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;

    }

    public ViewModelFactoryProvider(final Fragment fragment, final pc.c_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
