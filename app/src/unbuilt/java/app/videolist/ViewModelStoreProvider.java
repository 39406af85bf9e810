package app.videolist;

import kotlin.jvm.functions.Function0;

import app.teenager.ProviderUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;
    @Override
    public final Object invoke() {
        // Reads the store from the same owner lazy that the extras and factory providers use.
        return ProviderUtils.viewModelFor(this.ownerLazy, "owner.viewModelStore");
    }
    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
