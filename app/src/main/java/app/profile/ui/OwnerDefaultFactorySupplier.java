/*
 * Supplies the album view model's factory: the shared owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory and returns one, and the fragment's own default
 * factory otherwise. The owner comes from the same lazy that the store and extras suppliers use,
 * so all three see one owner.
 */
package app.profile.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerDefaultFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public OwnerDefaultFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        ViewModelProvider.Factory factory;
        // The factory is assigned inside the condition; the fragment's factory is used when the
        // owner lacks default support or returns null.
        if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
