/*
 * Supplies the ViewModelStore for ViewModelLazy. It hands the shared owner Lazy and a fixed label
 * string to ProviderUtils, which performs the lookup.
 */
package app.userdetail;

import app.teenager.ProviderUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ProviderUtils.getViewModelStore(lazy, "owner.viewModelStore");
    }
}
