package app.localimage;

import androidx.lifecycle.y0;

public final class CreationExtrasProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 owner;

    @Override
    public final Object C() {
        y0 storeOwner = a3.c_2.a(this.owner);
        androidx.lifecycle.i_2 factoryOwner = storeOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner : null;
        b1.a_2 extras = factoryOwner != null ? factoryOwner.s() : null;
        // Falls back to b1.a_2.a_3.b when the owner is not an androidx.lifecycle.i_2 or returns
        // null extras.
        return extras != null ? extras : b1.a_2.a_3.b;
    }

    public CreationExtrasProvider(final pc.c_2 owner) {
        super(0);
        this.owner = owner;
    }
}
