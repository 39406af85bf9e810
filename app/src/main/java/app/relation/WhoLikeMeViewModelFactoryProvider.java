/*
 * Chooses the ViewModelProvider.Factory for the who-likes-me view model: the shared lazy owner's
 * default factory when it offers one, otherwise the held fragment's default factory.
 */
package app.relation;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class WhoLikeMeViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public WhoLikeMeViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner hasDefault = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = hasDefault instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) hasDefault : null;
        ViewModelProvider.Factory r = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        // This fallback covers both an owner without HasDefaultViewModelProviderFactory and one
        // whose default factory is null.
        if (r == null) {
            r = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException with this message if even the fragment's factory is null, so
        // the returned factory is never null.
        Intrinsics.checkNotNullExpressionValue(r, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return r;
    }
}
