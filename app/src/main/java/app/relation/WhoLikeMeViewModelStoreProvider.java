/*
 * Supplies the view model store for the who-likes-me view model by passing the shared lazy owner
 * and a label string to ProviderUtils.getViewModelStore.
 */
package app.relation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class WhoLikeMeViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WhoLikeMeViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return app.teenager.ProviderUtils.getViewModelStore(this.owner, "owner.viewModelStore");
    }
}
