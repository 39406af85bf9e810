package app.party3;

import androidx.lifecycle.i_2;
import androidx.lifecycle.y0;

/**
 * Uses the owner's extras when it implements i_2 and returns a non-null value. Otherwise it falls
 * back to b1.a_2.a_3.b, so the result is never null.
 */
public final class CreationExtrasProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 ownerLazy;

    public CreationExtrasProvider(pc.c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object C() {
        b1.a_2 creationExtras;
        y0 owner = a3.c_2.a(ownerLazy);
        i_2 hasDefault = owner instanceof i_2 ? (i_2) owner : null;
        if (hasDefault != null) {
            creationExtras = hasDefault.s();
        } else {
            creationExtras = null;
        }

        return creationExtras != null ? creationExtras : b1.a_2.a_3.b;
    }
}
