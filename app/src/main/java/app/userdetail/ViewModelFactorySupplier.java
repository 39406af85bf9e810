/*
 * Picks the ViewModelProvider.Factory for ViewModelLazy. It uses the owner's default factory when
 * the owner offers one and otherwise the fragment's own default factory. With the owner being the
 * fragment itself, both paths reach the fragment's factory. The fallback still covers owners that
 * offer no defaults.
 */
package app.userdetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        }
        else {
            hasDefault = null;
        }

        ViewModelProvider.Factory factoryProducer;
        if (hasDefault != null) {
            factoryProducer = hasDefault.getDefaultViewModelProviderFactory();
        }
        else {
            factoryProducer = null;
        }
        ViewModelProvider.Factory factory = factoryProducer;
        // A null from the owner's getter also falls back to the fragment's factory, so a plain
        // owner and a null result are handled the same way.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
