/*
 * Returns the fragment it was built with. LocalRecommendFragment wraps it in OwnerSupplier, which
 * makes that fragment the ViewModelStoreOwner for its own view model.
 */
package app.local;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
