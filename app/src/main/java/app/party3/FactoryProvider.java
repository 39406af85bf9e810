/*
 * Supplies the ViewModelProvider.Factory for the fragment's ViewModel. It takes the owner from the
 * shared ownerLazy and uses the owner's default factory when the owner provides one. Otherwise it
 * falls back to the fragment's own default factory. Because CharmListFragment passes itself as
 * both fragment and owner, both branches end at that fragment's default factory.
 */
package app.party3;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefault != null) {
            factory = hasDefault.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // The fallback covers owners that lack a default factory as well as those that return null
        // for it.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws a NullPointerException with this label if both sources returned null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
