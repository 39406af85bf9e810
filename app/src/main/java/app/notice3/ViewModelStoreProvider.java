/*
 * Passes the shared lazy store owner to ProviderUtils.getViewModelStore; ViewModelLazy uses the
 * result as the store that keeps the notice view model.
 */
package app.notice3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy storeOwner;

    public ViewModelStoreProvider(Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        return app.teenager.ProviderUtils.getViewModelStore(storeOwner, "owner.viewModelStore");
    }
}
