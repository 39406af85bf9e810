/*
 * Chooses the factory that creates the notice view model. It uses the store owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns a non-null
 * factory; otherwise it falls back to the fragment's own default factory.
 */
package app.notice3;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy storeOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy storeOwner) {
        super(0);
        this.fragment = fragment;
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner saved = (ViewModelStoreOwner) storeOwner.getValue();
        HasDefaultViewModelProviderFactory ownerVM = null;
        if (saved instanceof HasDefaultViewModelProviderFactory) {
            ownerVM = (HasDefaultViewModelProviderFactory) saved;
        }
        ViewModelProvider.Factory factory;
        // With this fragment as the store owner, both branches return the fragment's factory; the
        // fallback matters only when the owner lacks the interface or gives null.
        if (ownerVM == null) {
            factory = null;
        } else {
            factory = ownerVM.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws here when the chosen factory is null, rather than passing null on to
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
