package app.profile.ui;

import app.viewmodel.owner.OwnerStoreAccess;

/**
 * Store supplier for AlbumViewModel, taken from the owner held in ownerLazy and labelled
 * "owner.viewModelStore".
 */
public final class OwnerViewModelStoreSupplier extends bd.l_2 implements ad.a_2 {

    public final pc.c_2 ownerLazy;

    public OwnerViewModelStoreSupplier(pc.c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object C() {
        return OwnerStoreAccess.viewModelStore(ownerLazy, "owner.viewModelStore");
    }
}
