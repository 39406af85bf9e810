/*
 * Chooses the factory that builds the fragment's view model. It uses the resolved owner's default
 * factory when the owner provides one, and otherwise this fragment's own default factory. In
 * RallaLiaFragment the owner is the fragment itself, so both paths lead to that fragment's
 * factory.
 */
package app.rallalia;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        Lazy lazy = this.lazyOwner;
        ViewModelProvider.Factory factory = null;
        ViewModelStoreOwner untype = (ViewModelStoreOwner) lazy.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory is treated as null,
        // which sends the lookup to the fragment fallback.
        if (!(untype instanceof HasDefaultViewModelProviderFactory)) {
            untype = null;
        }
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) untype;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        return factory == null ? this.fragment.getDefaultViewModelProviderFactory() : factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazy;
    }
}
