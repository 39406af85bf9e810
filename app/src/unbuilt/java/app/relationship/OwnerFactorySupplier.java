package app.relationship;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;
import pc.Lazy;
import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;
import sayhi.FragmentViewModelLazyKt;

/**
 * 内部类，用于从宿主 Fragment 或 ViewModelStoreOwner 获取 ViewModelFactory。
 */
public final class OwnerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final y0 owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        androidx.lifecycle.i_2 extrasOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner : null;
        v0_2.b_2 factory = null;
        if (extrasOwner != null) {
            // The owner's factory wins when the owner is an i_2 and returns one.
            factory = extrasOwner.r();
        }
        if (factory == null) {
            // Otherwise the fragment's own factory is used, and the check below fails if that is
            // null too.
            factory = fragment.r();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
