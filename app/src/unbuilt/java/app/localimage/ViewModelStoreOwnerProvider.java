package app.localimage;

import androidx.lifecycle.y0;

public final class ViewModelStoreOwnerProvider extends bd.l_2 implements ad.a_2 {
    public final ad.a_2 fragmentProvider;

    @Override
    public final Object C() {
        // The cast throws ClassCastException when the supplied object is not of that type.
        return (y0) this.fragmentProvider.C();
    }

    public ViewModelStoreOwnerProvider(final FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
