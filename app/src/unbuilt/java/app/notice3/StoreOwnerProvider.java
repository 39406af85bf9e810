package app.notice3;

import androidx.lifecycle.y0;

public final class StoreOwnerProvider extends bd.l_2 implements ad.a_2 {
    public final ad.a_2 ownerProducer;

    public StoreOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.ownerProducer = fragmentOwnerProvider;
    }

    @Override
    public final Object C() {
        // The cast fails on first use if the produced owner is not a y0.
        return (y0) ownerProducer.C();
    }
}
