package app.localimage;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends bd.l_2 implements ad.a_2 {
    public final pc.c_2 owner;

    @Override
    public final Object C() {
        return d2.g_2.a(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(final pc.c_2 owner) {
        super(0);
        this.owner = owner;
    }
}
