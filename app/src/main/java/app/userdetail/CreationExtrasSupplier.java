/*
 * Supplies the CreationExtras that ViewModelLazy needs. It reads the shared owner Lazy and asks
 * that owner for its default creation extras. An owner that offers no defaults, or that returns
 * null, yields CreationExtras.Empty, so callers never get null.
 */
package app.userdetail;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading this Lazy resolves the owner. The store and factory suppliers are built on the
        // same Lazy, so all three see one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        }
        else {
            hasDefault = null;
        }

        CreationExtras extras;
        if (hasDefault != null) {
            extras = hasDefault.getDefaultViewModelCreationExtras();
        }
        else {
            extras = null;
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
