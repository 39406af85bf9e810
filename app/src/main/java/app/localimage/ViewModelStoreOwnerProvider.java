/*
 * Casts the fragment from FragmentProvider to a ViewModelStoreOwner. GallerySelectorFragment wraps
 * this in a lazy that its three view model providers share.
 */
package app.localimage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the provider returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }

    public ViewModelStoreOwnerProvider(final FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
