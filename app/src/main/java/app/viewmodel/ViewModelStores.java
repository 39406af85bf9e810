package app.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.teenager.ProviderUtils;
import kotlin.Lazy;

/** Reaches the view model store of an owner that is created lazily. */
public final class ViewModelStores {

    private ViewModelStores() {
    }

    /**
     * The store of the owner the lazy gives; "what" names it in the error when the owner has
     * none.
     */
    public static ViewModelStore storeOf(Lazy<? extends ViewModelStoreOwner> ownerLazy, String what) {
        return ProviderUtils.getViewModelStore(ownerLazy, what);
    }

    /** {@link #storeOf} under the name the withdraw-record screen calls it by. */
    public static ViewModelStore fromOwner(Lazy<? extends ViewModelStoreOwner> ownerLazy, String what) {
        return storeOf(ownerLazy, what);
    }
}
