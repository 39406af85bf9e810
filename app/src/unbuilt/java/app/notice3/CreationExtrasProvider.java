package app.notice3;

import androidx.lifecycle.y0;

public final class CreationExtrasProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 storeOwner;

    public CreationExtrasProvider(pc.c_2 storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object C() {
        // Uses the owner's own extras when the owner is an i_2 and s() is non-null. Otherwise it
        // falls back to b1.a_2.a_3.b.
        y0 saved = a3.c_2.a(storeOwner);
        androidx.lifecycle.i_2 ownerVM = null;
        if (saved instanceof androidx.lifecycle.i_2) {
            ownerVM = (androidx.lifecycle.i_2) saved;
        }
        b1.a_2 st = ownerVM == null ? null : ownerVM.s();
        if (st == null) {
            st = b1.a_2.a_3.b;
        }
        return st;
    }
}
