/*
 * Turns the owner provider's result into a ViewModelStoreOwner. RallaLiaFragment wraps this in a
 * lazy, so the cast runs once, when the owner is first needed.
 */
package app.rallalia;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 provider;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.provider = ownerProvider;
    }
}
