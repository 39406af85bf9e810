package app.relationship;

import ad.Function0;
import androidx.lifecycle.y0;
import bd.Lambda;

/**
 * Casts the wrapped provider's result to y0. Any other result fails here with ClassCastException.
 */
public final class ParentStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public final Object invoke() {
        return (y0) this.provider.invoke();
    }

    public ParentStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }
}
