/*
 * Supplies the ViewModelStore for PackagePage's view model lazy by handing the shared owner lazy
 * to ViewModelStores.storeOf, so the store comes from the same owner used for the extras and the
 * factory.
 */
package cn.jalvatra.android.features.kingkong.me.packages;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelStores;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.storeOf(this.ownerLazy, "owner.viewModelStore");
    }
}
