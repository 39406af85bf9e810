package store;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.teenager.ProviderUtils;
import kotlin.Lazy;

/** The view model store of an owner created lazily, as the profit screens reach it. */
public final class ViewModelStores {
    private ViewModelStores() {
    }

    /** The store of the owner the lazy gives; "what" names it in the error when there is none. */
    public static ViewModelStore viewModelStoreOf(Lazy<? extends ViewModelStoreOwner> ownerLazy, String what) {
        return ProviderUtils.getViewModelStore(ownerLazy, what);
    }
}
