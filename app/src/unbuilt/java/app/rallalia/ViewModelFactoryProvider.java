package app.rallalia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

public final class ViewModelFactoryProvider extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;
    public final pc.c_2 lazyOwner;

    @Override
    public final Object C() {
        pc.c_2 lazy = this.lazyOwner;
        v0_2.b_2 factory = null;
        y0 untype = a3.c_2.a(lazy);
        if (!(untype instanceof androidx.lifecycle.i_2)) {
            untype = null;
        }
        androidx.lifecycle.i_2 factoryOwner = (androidx.lifecycle.i_2) untype;
        if (factoryOwner != null) {
            factory = factoryOwner.r();
        }
        return factory == null ? this.fragment.r() : factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, pc.c_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazy;
    }
}
