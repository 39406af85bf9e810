/*
 * Supplies creation extras for the album view model from the shared, lazily resolved owner. It
 * returns the owner's default extras when the owner implements HasDefaultViewModelProviderFactory,
 * and the empty extras otherwise.
 */
package app.profile.ui;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public OwnerCreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(ownerLazy);
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // Empty extras are used both when the owner has no default factory support and when its
        // extras are null, so the result is never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
