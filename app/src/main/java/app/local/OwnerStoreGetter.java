/*
 * Returns the ViewModelStore of the owner held in the Lazy; the first call resolves the Lazy, and
 * later calls reuse the same owner.
 */
package app.local;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    public OwnerStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
