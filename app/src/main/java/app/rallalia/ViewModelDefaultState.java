/*
 * Supplies the creation extras for the fragment's view model. It resolves the shared lazy owner
 * and returns that owner's default extras when it has any. Otherwise it returns
 * CreationExtras.Empty. The owner is resolved only when this is invoked, which is when the view
 * model is first created.
 */
package app.rallalia;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelDefaultState extends Lambda implements Function0 {

    public final Lazy lazyOwner;

    @Override
    public final Object invoke()
    {
        ViewModelStoreOwner untype = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (untype instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) untype;
        } else {
            factoryOwner = null;
        }
        CreationExtras extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // A null from the owner also falls back to Empty, so this never returns null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public ViewModelDefaultState(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
