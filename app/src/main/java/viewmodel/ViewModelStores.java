package viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.teenager.ProviderUtils;
import kotlin.Lazy;

/**
 * The view-model store of a lazily produced owner, for the store getters of fragment view-model lazies.
 */
public final class ViewModelStores {
    private ViewModelStores() {
    }

    /**
     * Produces the owner (once, through ownerLazy) and returns its store; a null store fails with
     * the given expression text, as the inlined Kotlin did.
     */
    public static ViewModelStore getViewModelStore(Lazy<? extends ViewModelStoreOwner> ownerLazy, String expression) {
        return ProviderUtils.getViewModelStore(ownerLazy, expression);
    }
}
