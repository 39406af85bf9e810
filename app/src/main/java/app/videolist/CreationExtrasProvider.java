/*
 * Supplies the CreationExtras for building a view model from the lazily resolved store owner. It
 * returns the owner's default extras when the owner implements HasDefaultViewModelProviderFactory
 * and gives a non-null value, and CreationExtras.Empty otherwise.
 */
package app.videolist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        // Reading the Lazy resolves the owner on the first call and reuses it afterwards, so this
        // sees the same instance as any other provider sharing that Lazy.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            creationExtras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // Null extras fall back to Empty, whether the owner lacks default extras or returns null
        // itself, so callers never receive null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
