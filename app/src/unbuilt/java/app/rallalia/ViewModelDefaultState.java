package app.rallalia;

import androidx.lifecycle.y0;

public final class ViewModelDefaultState extends bd.l_2 implements ad.a_2 {

    public final pc.c_2 lazyOwner;

    /**
     * Uses the owner's s() only when the owner implements i_2 and returns non-null. Otherwise it
     * falls back to b1.a_2.a_3.b.
     */
    @Override
    public final Object C()
    {
        y0 untype = a3.c_2.a(this.lazyOwner);
        androidx.lifecycle.i_2 factoryOwner;
        if (untype instanceof androidx.lifecycle.i_2) {
            factoryOwner = (androidx.lifecycle.i_2) untype;
        } else {
            factoryOwner = null;
        }
        b1.a_2 extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.s();
        }
        return extras == null ? b1.a_2.a_3.b : extras;
    }

    public ViewModelDefaultState(pc.c_2 lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
