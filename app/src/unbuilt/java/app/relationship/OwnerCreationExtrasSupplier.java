package app.relationship;

import androidx.lifecycle.y0;
import pc.Lazy;
import functions.Function0;
import internal.Lambda;
import sayhi.FragmentViewModelLazyKt;
import viewmodel.CreationExtras;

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
        final y0 owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        // An owner that is not an i_2 gives no extras; that case and a null result both fall back
        // to CreationExtras.Empty, so callers never get null.
        androidx.lifecycle.i_2 extrasOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner : null;
        CreationExtras extras = extrasOwner != null ? extrasOwner.s() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
