package app.rallalia;

import androidx.lifecycle.y0;

/**
 * Casts the provided owner to y0. Any other type throws ClassCastException.
 */
public final class ViewModelStoreProvider extends bd.l_2 implements ad.a_2 {

    public final ad.a_2 provider;

    @Override
    public final Object C() {
        return (y0) this.provider.C();
    }

    public ViewModelStoreProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.provider = ownerProvider;
    }
}
