package app.profile.ui;

public final class OwnerSupplier extends bd.l_2 implements ad.a_2 {

    public final ad.a_2 ownerProducer;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object C() {
        // The producer's result is cast to y0, so anything else throws ClassCastException here.
        return (androidx.lifecycle.y0) this.ownerProducer.C();
    }
}
