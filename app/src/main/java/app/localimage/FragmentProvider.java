/*
 * Returns the fragment it was built with. GallerySelectorFragment's constructor uses it as the
 * first link in the chain that resolves the view model's store owner.
 */
package app.localimage;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
