/*
 * On each invoke, hands the shared owner lazy and a label string to ProviderUtils.viewModelFor and
 * returns that result as the store for ILikeViewModel.
 */
package app.relationship;

import app.teenager.ProviderUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ProviderUtils.viewModelFor(ownerLazy, "owner.viewModelStore");
    }
}
