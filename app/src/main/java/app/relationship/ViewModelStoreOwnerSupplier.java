/*
 * Calls the wrapped supplier on each invoke and casts its result to ViewModelStoreOwner. A result
 * that is not one fails with ClassCastException, while a Fragment passes because AndroidX
 * fragments implement that interface.
 */
package app.relationship;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * 将 Fragment 提供方转换为 ViewModelStoreOwner 的提供方
 */
public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public ViewModelStoreOwnerSupplier(FragmentSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
