package app.party3;

import androidx.lifecycle.y0;

/**
 * Casts the holder's result to y0; a fragment that is not one throws ClassCastException.
 */
public final class StoreOwnerProvider extends bd.l_2 implements ad.a_2 {
    public final ad.a_2 ownerProvider;

    public StoreOwnerProvider(FragmentHolder fragmentHolder) {
        super(0);
        this.ownerProvider = fragmentHolder;
    }

    @Override
    public final Object C() {
        return (y0) ownerProvider.C();
    }
}
