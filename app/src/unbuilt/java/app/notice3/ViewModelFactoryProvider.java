package app.notice3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

public final class ViewModelFactoryProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;
    public final pc.c_2 storeOwner;

    public ViewModelFactoryProvider(Fragment fragment, pc.c_2 storeOwner) {
        super(0);
        this.fragment = fragment;
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object C() {
        // Prefers the owner's own factory. If the owner is not an i_2, or its r() returns null,
        // the fragment's r() is used. The check below fails if neither gives a factory.
        y0 saved = a3.c_2.a(storeOwner);
        androidx.lifecycle.i_2 ownerVM = null;
        if (saved instanceof androidx.lifecycle.i_2) {
            ownerVM = (androidx.lifecycle.i_2) saved;
        }
        v0_2.b_2 factory;
        if (ownerVM == null) {
            factory = null;
        } else {
            factory = ownerVM.r();
        }
        if (factory == null) {
            factory = fragment.r();
        }
        bd.k_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
