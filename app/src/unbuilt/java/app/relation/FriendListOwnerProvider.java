package app.relation;

import androidx.lifecycle.y0;

/**
 * Hands out the wrapped provider's result cast to y0. The cast throws at call time if that result
 * is not a y0.
 */
public final class FriendListOwnerProvider extends bd.l_2 implements ad.a_2 {
    public final ad.a_2 provider;

    public FriendListOwnerProvider(FriendListFragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object C() {
        return (y0) this.provider.C();
    }
}
