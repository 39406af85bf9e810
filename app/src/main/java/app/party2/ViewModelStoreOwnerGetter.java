/*
 * Turns the fragment producer into a ViewModelStoreOwner producer by casting its result. Wrapped
 * in a lazy, it resolves the owner once for the store, extras and factory getters.
 */
package app.party2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerGetter(FragmentOwnerGetter fragmentOwnerGetter) {
        super(0);
        this.ownerProducer = fragmentOwnerGetter;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
