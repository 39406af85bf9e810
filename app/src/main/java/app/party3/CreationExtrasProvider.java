/*
 * Supplies the CreationExtras used when the fragment's ViewModel is built. It resolves the owner
 * from the shared ownerLazy and returns that owner's default creation extras when the owner offers
 * them. When the owner does not offer them, or returns null, it returns CreationExtras.Empty.
 */
package app.party3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        // The Lazy is shared with the store and factory providers, so the owner is resolved once
        // and read here.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefault != null) {
            creationExtras = hasDefault.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }

        // This never returns null, which means the ViewModel lazy always receives some extras
        // object.
        return creationExtras != null ? creationExtras : CreationExtras.Empty.INSTANCE;
    }
}
