/*
 * Supplies the CreationExtras used when the fragment's GalleryViewModel is created. It reads them
 * from the lazily resolved store owner that it shares with ViewModelStoreProvider and
 * ViewModelFactoryProvider.
 */
package app.localimage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = androidx.fragment.app.FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to CreationExtras.Empty when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns null, so the result is never null.
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
