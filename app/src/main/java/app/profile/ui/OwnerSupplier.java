/*
 * Resolves the view-model store owner by invoking the wrapped producer and casting its result;
 * UserPageFragment wraps it in a lazy, so this runs once, on first use.
 */
package app.profile.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerSupplier extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
