package app.profile.ui;

import androidx.fragment.app.Fragment;

public final class OwnerDefaultFactorySupplier extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    public final pc.c_2 ownerLazy;

    public OwnerDefaultFactorySupplier(Fragment fragment, pc.c_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's own factory. If the owner is not an i_2, or its r() returns null,
     * fragment.r() is used instead.
     */
    @Override
    public final Object C() {
        androidx.lifecycle.y0 storeOwner = a3.c_2.a(ownerLazy);
        androidx.lifecycle.i_2 defaultsOwner;
        if (storeOwner instanceof androidx.lifecycle.i_2) {
            defaultsOwner = (androidx.lifecycle.i_2) storeOwner;
        } else {
            defaultsOwner = null;
        }
        androidx.lifecycle.v0_2.b_2 factory;
        // Short-circuit order matters: r() is called on the owner only after defaultsOwner is
        // known to be non-null.
        if (defaultsOwner == null || (factory = defaultsOwner.r()) == null) {
            factory = this.fragment.r();
        }
        // The chosen factory is checked before it is returned.
        bd.k_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
