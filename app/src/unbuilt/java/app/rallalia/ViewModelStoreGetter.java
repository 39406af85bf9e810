package app.rallalia;

import app.teenager.ProviderUtils;

/**
 * Obtains the store through ProviderUtils from the shared lazy owner, labelled
 * "owner.viewModelStore".
 */
public final class ViewModelStoreGetter extends bd.l_2 implements ad.a_2 {

    public final pc.c_2 lazyOwner;

    @Override
    public final Object C() {
        return ProviderUtils.viewModelFor(this.lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(pc.c_2 lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
