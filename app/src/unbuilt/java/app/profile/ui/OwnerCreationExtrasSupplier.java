package app.profile.ui;

public final class OwnerCreationExtrasSupplier extends bd.l_2 implements ad.a_2 {

    public final pc.c_2 ownerLazy;

    public OwnerCreationExtrasSupplier(pc.c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    /**
     * Uses the owner's extras when the owner is an i_2 and returns non-null extras. In every other
     * case it falls back to b1.a_2.a_3.b.
     */
    @Override
    public final Object C() {
        androidx.lifecycle.y0 storeOwner = a3.c_2.a(ownerLazy);
        // instanceof is false for null, so a null owner also takes the fallback.
        boolean hasDefaults = storeOwner instanceof androidx.lifecycle.i_2;
        b1.a_2 extras = null;
        androidx.lifecycle.i_2 defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (androidx.lifecycle.i_2) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.s();
        }
        return extras == null ? b1.a_2.a_3.b : extras;
    }
}
