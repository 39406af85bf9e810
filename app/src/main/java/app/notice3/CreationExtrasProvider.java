/*
 * Supplies the CreationExtras used when the notice view model is created. It resolves the shared
 * lazy store owner and returns that owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise, or when those extras are null, it returns
 * CreationExtras.Empty, so the result is never null.
 */
package app.notice3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy storeOwner;

    public CreationExtrasProvider(Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner saved = (ViewModelStoreOwner) storeOwner.getValue();
        HasDefaultViewModelProviderFactory ownerVM = null;
        if (saved instanceof HasDefaultViewModelProviderFactory) {
            ownerVM = (HasDefaultViewModelProviderFactory) saved;
        }
        CreationExtras st = ownerVM == null ? null : ownerVM.getDefaultViewModelCreationExtras();
        if (st == null) {
            st = CreationExtras.Empty.INSTANCE;
        }
        return st;
    }
}
