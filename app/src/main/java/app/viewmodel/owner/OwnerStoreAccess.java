package app.viewmodel.owner;

import androidx.lifecycle.ViewModelStore;

import app.teenager.ProviderUtils;
import kotlin.Lazy;

/**
 * The view model store of a lazily found owner (a parent fragment or the activity), for the
 * store suppliers of {@code by viewModels(ownerProducer = ...)} (OwnerViewModelStoreSupplier):
 * the same lookup as ProviderUtils.getViewModelStore; {@code label} names the read in a failure.
 */
public final class OwnerStoreAccess {
    private OwnerStoreAccess() {
    }

    public static ViewModelStore viewModelStore(Lazy ownerLazy, String label) {
        return ProviderUtils.getViewModelStore(ownerLazy, label);
    }
}
