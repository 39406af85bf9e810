package app.relation;

/**
 * Resolved on each C() call through the shared owner instance, so it matches the extras and the
 * factory.
 */
public final class WhoLikeMeViewModelStoreProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 owner;

    public WhoLikeMeViewModelStoreProvider(pc.c_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object C() {
        return d2.g_2.a(this.owner, "owner.viewModelStore");
    }
}
