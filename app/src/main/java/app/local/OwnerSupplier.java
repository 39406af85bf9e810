/*
 * Invokes the wrapped FragmentSupplier and casts the resulting fragment to ViewModelStoreOwner,
 * which androidx Fragment implements. LocalRecommendFragment wraps this supplier in a Lazy that
 * the owner getters read.
 */
package app.local;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
