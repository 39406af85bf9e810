/*
 * Each invoke fetches the owner from the lazy and returns its default creation extras. When the
 * owner does not implement HasDefaultViewModelProviderFactory, or reports null extras, the result
 * is still never null.
 */
package app.relationship;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import sayhi.FragmentViewModelLazyKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

/**
 * 用于获取 CreationExtras 的提供者，取不到时返回空的 CreationExtras
 */
public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerCreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // In FriendListFragment2 the same lazy also feeds the store and factory suppliers, so all
        // three see one owner.
        final ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
