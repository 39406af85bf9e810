/*
 * Returns the view-model store that OwnerStoreAccess gives for the shared owner lazy;
 * UserPageFragment uses it as the store of its album view model.
 */
package app.profile.ui;

import app.viewmodel.owner.OwnerStoreAccess;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public OwnerViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return OwnerStoreAccess.viewModelStore(ownerLazy, "owner.viewModelStore");
    }
}
