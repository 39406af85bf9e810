package app.party3;

import app.teenager.ProviderUtils;

/**
 * Built from the same ownerLazy as the extras and factory providers, so all three resolve one
 * owner.
 */
public final class ViewModelStoreProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 ownerLazy;

    public ViewModelStoreProvider(pc.c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object C() {
        return ProviderUtils.viewModelFor(
            ownerLazy,
            "owner.viewModelStore"
        );
    }
}
