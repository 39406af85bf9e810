package app.relation;

import androidx.lifecycle.y0;

/**
 * Never returns null. It uses the owner's s() only when the owner is an androidx.lifecycle.i_2 and
 * s() is non-null; otherwise it returns b1.a_2.a_3.b.
 */
public final class WhoLikeMeCreationExtrasProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 owner;

    public WhoLikeMeCreationExtrasProvider(pc.c_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object C() {
        y0 hasDefault = a3.c_2.a(this.owner);
        boolean has = hasDefault instanceof androidx.lifecycle.i_2;
        androidx.lifecycle.i_2 i2 = null;
        if (has) {
            i2 = (androidx.lifecycle.i_2) hasDefault;
        }
        b1.a_2 s = i2 == null ? null : i2.s();
        if (s == null) {
            s = b1.a_2.a_3.b;
        }
        return s;
    }
}
