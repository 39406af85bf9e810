/*
 * Supplies the CreationExtras used when the who-likes-me view model is created. It resolves the
 * shared lazy owner and returns that owner's default extras, or the empty extras when the owner
 * lacks a default factory or returns null.
 */
package app.relation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class WhoLikeMeCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WhoLikeMeCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner hasDefault = (ViewModelStoreOwner) this.owner.getValue();
        boolean has = hasDefault instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (has) {
            factoryOwner = (HasDefaultViewModelProviderFactory) hasDefault;
        }
        // Both the non-factory case and a null result end at CreationExtras.Empty, so the caller
        // never receives null.
        CreationExtras s = factoryOwner == null ? null : factoryOwner.getDefaultViewModelCreationExtras();
        if (s == null) {
            s = CreationExtras.Empty.INSTANCE;
        }
        return s;
    }
}
