/*
 * Turns the fragment provider into a ViewModelStoreOwner source; the cast in invoke throws
 * ClassCastException if the provided object is not an owner.
 */
package app.relation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class WhoLikeMeOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public WhoLikeMeOwnerProvider(WhoLikeMeFragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
