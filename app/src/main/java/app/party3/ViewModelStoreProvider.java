/*
 * The store producer given to createViewModelLazy. Each call delegates to
 * ProviderUtils.viewModelFor with the shared ownerLazy and the "owner.viewModelStore" label, so
 * the store comes from the same owner as the extras and the factory.
 */
package app.party3;

import app.teenager.ProviderUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ProviderUtils.viewModelFor(
            ownerLazy,
            "owner.viewModelStore"
        );
    }
}
