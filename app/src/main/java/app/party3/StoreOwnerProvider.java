/*
 * Casts whatever the wrapped Function0 returns to ViewModelStoreOwner. Given a FragmentHolder, it
 * yields the fragment, and a result that is not an owner would fail with ClassCastException.
 */
package app.party3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(FragmentHolder fragmentHolder) {
        super(0);
        this.ownerProvider = fragmentHolder;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
