/*
 * Adapts a FragmentProvider into a producer of ViewModelStoreOwner by invoking it and casting the
 * result, so the returned fragment must be a ViewModelStoreOwner; PackagePage wraps this in the
 * shared lazy.
 */
package cn.jalvatra.android.features.kingkong.me.packages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
