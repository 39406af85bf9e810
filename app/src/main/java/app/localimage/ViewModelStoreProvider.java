/*
 * Supplies the ViewModelStore for GalleryViewModel by passing the shared owner lazy, together with
 * a label string, to ProviderUtils.viewModelFor.
 */
package app.localimage;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.teenager.ProviderUtils;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ProviderUtils.viewModelFor(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
