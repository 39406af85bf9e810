package app.notice3;

public final class ViewModelStoreProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 storeOwner;

    public ViewModelStoreProvider(pc.c_2 storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object C() {
        // The store comes from the same lazily created owner as the creation extras and the
        // factory.
        return d2.g_2.a(storeOwner, "owner.viewModelStore");
    }
}
