/*
 * Yields whatever ProviderUtils.viewModelFor returns for the shared lazy owner. FriendListFragment
 * passes this provider as the store producer of its friend view model.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import app.teenager.ProviderUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ProviderUtils.viewModelFor(this.owner, "owner.viewModelStore");
    }

    public OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
