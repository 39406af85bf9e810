/*
 * Produces view-model creation extras from a lazily resolved store owner. It uses the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class OwnerDefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras s = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Null extras also fall back to Empty, so the caller never receives null.
        return s == null ? CreationExtras.Empty.INSTANCE : s;
    }

    public OwnerDefaultExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
